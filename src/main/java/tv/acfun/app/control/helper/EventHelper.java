/*
 * Delivers events through one Otto bus and always on the main thread. From any other thread, post
 * wraps the event in a message for a Handler on the main looper, and its handleMessage posts the
 * event to the bus; on the main thread, post goes straight to the bus. Register and unregister
 * call the bus directly and are not moved to the main thread, so Otto's default thread check
 * applies to their callers. getInstance lazily builds a shared instance, but the public
 * constructor can make others, each with its own bus.
 */
package tv.acfun.app.control.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.otto.Bus;

public class EventHelper {

    private static final int HANDLER_TYPE_EVENT = 1;

    Bus bus;
    private Handler handler;

    private static EventHelper instance;

    public EventHelper() {
        bus = new Bus();

        handler = new EventHandler(this, Looper.getMainLooper());
    }

    public static synchronized EventHelper getInstance() {
        if ( instance == null ) {
            instance = new EventHelper();
        }

        return instance;
    }

    /**
     * 分发消息
     */
    public final void post(Object event) {
        // Otto's default bus rejects posts made off the main thread, so those events are queued as
        // messages and reach the bus in the queue's order.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Message message = handler.obtainMessage();
            message.what = HANDLER_TYPE_EVENT;
            message.obj = event;

            handler.sendMessage(message);
        } else {
            bus.post(event);
        }
    }

    /**
     * 注册消息
     */
    public final void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        // Otto refuses an object that is already registered; registering again is a no-op here.
        try {
            bus.register(object);
        } catch (IllegalArgumentException e) {
            if (!String.valueOf(e.getMessage()).startsWith("Object already registered")) {
                throw e;
            }
        }
    }

    /**
     * 注销消息
     */
    public final void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        bus.unregister(object);
    }

    static class EventHandler extends Handler {

        final EventHelper helper;

        public EventHandler(EventHelper helper, Looper looper) {
            super(looper);

            this.helper = helper;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
            case HANDLER_TYPE_EVENT:
                helper.bus.post(message.obj);

                break;
            }
        }
    }
}
