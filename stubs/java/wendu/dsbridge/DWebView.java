// Stand-in for DSBridge's DWebView (wendu.dsbridge; not the real library): a WebView that hands
// Java API objects to the page through addJavascriptInterface (their @JavascriptInterface methods
// become callable from JavaScript as <namespace>.<method>, or _dsbridge.<method> without a
// namespace), and calls page functions (window[name]) through evaluateJavascript, with the
// arguments as JSON values.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String namespace) {
        // The object's methods are exposed as a plain JavascriptInterface, unlike DSBridge, which
        // routes page calls through dsBridge.call.
        addJavascriptInterface(object, namespace == null || namespace.isEmpty() ? "_dsbridge" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        evaluateJavascript(script(method, args), null);
    }

    /** Calls the page function without arguments and passes its return value to the handler. */
    public <T> void callHandler(String method, final OnReturnValue<T> handler) {
        evaluateJavascript(script(method, null), new ValueCallback<String>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceiveValue(String value) {
                Object result = null;
                try {
                    result = value == null ? null : new JSONTokener(value).nextValue();
                } catch (JSONException ignored) {
                    // a value that is not JSON is reported as null
                }
                handler.onValue(result == JSONObject.NULL ? null : (T) result);
            }
        });
    }

    private static String script(String method, Object[] args) {
        JSONArray json = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                json.put(arg == null ? JSONObject.NULL : arg);
            }
        }
        // Calls window[name] directly and at once, unlike DSBridge, which calls handlers the page
        // registered with dsBridge.register.
        String name = JSONObject.quote(method);
        return "(function(){var f=window[" + name + "];"
                + "return typeof f==='function'?f.apply(window," + json + "):undefined;})()";
    }
}
