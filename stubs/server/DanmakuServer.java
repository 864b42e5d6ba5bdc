// Stand-in for the app's live danmaku server: a websocket on 127.0.0.1 beside ApiServer.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * A player connects to /<danmakuId> and signs in with {"action":"authmo","payload":{userId,token}};
 * a token ApiServer did not hand that user closes the socket. A signed-in {"action":"post",
 * "payload":{message,time,userId}} joins the video's danmakus and goes back to every player of it
 * as {"action":"post","payload":"[<danmaku>]"}, in the danmaku list's format.
 */
class DanmakuServer extends WebSocketServer {
    private final ApiServer api;
    private final Set<WebSocket> signedIn = ConcurrentHashMap.newKeySet();
    private final CountDownLatch started = new CountDownLatch(1);

    DanmakuServer(ApiServer api) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.api = api;
    }

    String url() {
        try {
            started.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        socket.setAttachment(handshake.getResourceDescriptor().substring(1));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        api.log.add("WS " + text);
        JSONObject message = JSON.parseObject(text);
        JSONObject payload = JSON.parseObject(message.getString("payload"));
        if ("authmo".equals(message.getString("action"))) {
            JSONObject user = api.tokens.get(payload.getString("token"));
            if (user != null && user.getIntValue("uid") == payload.getIntValue("userId")) {
                signedIn.add(socket);
            } else {
                socket.close(4001, "Sign in first");
            }
        } else if ("post".equals(message.getString("action")) && signedIn.contains(socket)) {
            String danmakuId = socket.getAttachment();
            JSONObject danmaku = new JSONObject()
                    .fluentPut("c", payload.getString("time") + ",16777215,1,25," + payload.get("userId") + ","
                            + System.currentTimeMillis() / 1000)
                    .fluentPut("m", payload.getString("message"));
            synchronized (api) {
                JSONObject all = api.data.getJSONObject("danmakus");
                all.computeIfAbsent(danmakuId, id -> new JSONArray());
                all.getJSONArray(danmakuId).add(danmaku);
            }
            List<WebSocket> players = getConnections().stream()
                    .filter(s -> danmakuId.equals(s.getAttachment())).collect(Collectors.toList());
            broadcast(new JSONObject().fluentPut("action", "post")
                    .fluentPut("payload", JSON.toJSONString(new JSONArray().fluentAdd(danmaku))).toJSONString(), players);
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        signedIn.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
    }
}
