// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge; not the real library): receives the value
// a JavaScript handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
