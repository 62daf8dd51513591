/*
 * Checks, under Robolectric against TestServer, that RequestUtils results reach EventBus
 * subscribers. A successful channel load fills the shared model, a failed status carries the
 * server's error message, and an unreachable host ends in the connection-failure message.
 */
package com.veldato.module.common.net;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import app.model.CommentFailEvent;
import app.model.DemandChannelLoadedEvent;
import app.util.CommentListener;
import app.util.ContentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilsTest {

    /**
     * Keeps the last event of each type that EventBus delivered; the tests poll these fields until
     * they are set.
     */
    public static class Recorder {
        public CommentFailEvent fail;
        public DemandChannelLoadedEvent loaded;

        @Subscribe
        public void on(CommentFailEvent event) {
            fail = event;
        }

        @Subscribe
        public void on(DemandChannelLoadedEvent event) {
            loaded = event;
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        TestServer.start();
        // The logged-in user and token are cleared before each test, so postComment runs as a
        // guest and gets the error asserted below.
        Constant.user = null;
        Constant.usertoken = "";
        // The recorder is registered for each test and unregistered in tearDown, so it only sees
        // events posted during that test.
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    @Test
    public void successDeliversResultAndFillsModel() {
        Constant.demandChannel.clear();
        ContentApi.loadDemandChannels();
        TestServer.await(() -> recorder.loaded != null);
        assertEquals("dc_all", Constant.demandChannel.get(0).getChannelid());
        assertTrue(Constant.demandChildItems.size() > 0);
    }

    @Test
    public void failedStatusDeliversErrormsg() {
        ContentApi.postComment("1", "a01", "好");
        TestServer.await(() -> recorder.fail != null);
        assertEquals("请先登录", recorder.fail.getErrorMsg());
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the request fails while connecting.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RequestUtils.postRequest("http://127.0.0.1:" + port + "/APP-MANAGE-SV-4J-PLUS/app/Interaction/userComment",
                new JSONObject(), new CommentListener());
        TestServer.await(() -> recorder.fail != null);
        assertEquals("网络连接失败，请稍后重试", recorder.fail.getErrorMsg());
    }
}
