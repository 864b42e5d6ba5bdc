package tv.acfun.app.control.helper;

import android.os.Looper;
import android.os.Message;

import com.squareup.otto.Bus;
import com.squareup.otto.EventProducer;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Wraps an Otto Bus so that events posted from any thread reach subscribers on the main thread.
 */
public class EventHelper {

    private static final int HANDLER_TYPE_EVENT = 1;

    Bus bus;
    private android.os.Handler handler;

    private static EventHelper instance;

    public EventHelper() {
        bus = new Bus();

        // The handler is bound to the main looper, so queued events are handled there whatever
        // thread posted them.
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
        // Off the main thread the event is queued to the handler; on it, the event is dispatched
        // at once and synchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Message message = handler.obtainMessage();
            message.what = HANDLER_TYPE_EVENT;
            message.obj = event;

            handler.sendMessage(message);
        } else {
            bus.a(event);
        }
    }

    /**
     * 注册消息
     */
    public final void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        bus.c.a(bus);

        // 注册生产者，并向已有的处理者分发其事件
        Map producers = bus.d.a(object);
        for (Class type : (Set<Class>) producers.keySet()) {
            EventProducer producer = (EventProducer) producers.get(type);
            // putIfAbsent claims the type atomically. A second producer for the same type throws,
            // and producers registered earlier in this loop stay registered.
            EventProducer previousProducer = bus.b.putIfAbsent(type, producer);
            if (previousProducer != null) {
                throw new IllegalArgumentException("Producer method for type " + type + " found on type "
                        + producer.a.getClass() + ", but already registered by type "
                        + previousProducer.a.getClass() + ".");
            }
            // Handlers already registered for this type receive the new producer's event straight
            // away.
            Set<com.squareup.otto.EventHandler> handlers = bus.a.get(type);
            if (handlers != null && !handlers.isEmpty()) {
                for (com.squareup.otto.EventHandler eventHandler : handlers) {
                    Bus.a(eventHandler, producer);
                }
            }
        }

        // 注册处理者
        Map subscribers = bus.d.b(object);
        for (Class type : (Set<Class>) subscribers.keySet()) {
            Set handlers = bus.a.get(type);
            if (handlers == null) {
                // A copy-on-write set lets dispatch iterate the handlers while other threads add
                // or remove them.
                Set<com.squareup.otto.EventHandler> newHandlers = new CopyOnWriteArraySet<>();
                // If another thread stored a set first, putIfAbsent returns that set and it is
                // used instead of newHandlers.
                handlers = bus.a.putIfAbsent(type, newHandlers);
                if (handlers == null) {
                    handlers = newHandlers;
                }
            }
            handlers.addAll((Set) subscribers.get(type));
        }

        // 向新注册的处理者分发已有生产者的事件
        for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
            Class type = (Class) entry.getKey();
            EventProducer producer = bus.b.get(type);
            if (producer != null && producer.b) {
                for (com.squareup.otto.EventHandler eventHandler : (Set<com.squareup.otto.EventHandler>) entry.getValue()) {
                    // unregister sets this flag to false, possibly while this loop is running, so
                    // it is checked again before each delivery.
                    if (!producer.b) {
                        break;
                    }
                    // unregister clears this flag before removing the handler, so handlers being
                    // removed are skipped.
                    if (eventHandler.c) {
                        Bus.a(eventHandler, producer);
                    }
                }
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
        bus.c.a(bus);

        // 注销生产者
        for (Map.Entry entry : bus.d.a(object).entrySet()) {
            Class type = (Class) entry.getKey();
            EventProducer producer = bus.b.get(type);
            EventProducer value = (EventProducer) entry.getValue();
            // Throws unless the producer stored for the type equals the one found on this object.
            // Producers handled earlier in this loop are already removed.
            if (value == null || !value.equals(producer)) {
                throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                        + object.getClass() + " registered?");
            }
            // Clearing the flag on the removed producer stops any register loop that is still
            // delivering from it.
            bus.b.remove(type).b = false;
        }

        // 注销处理者
        for (Map.Entry entry : bus.d.b(object).entrySet()) {
            Set<com.squareup.otto.EventHandler> handlers = bus.a((Class) entry.getKey());
            Collection value = (Collection) entry.getValue();
            // All of this object's handlers for the type must be present. Otherwise it throws
            // before any of them are removed.
            if (handlers == null || !handlers.containsAll(value)) {
                throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                        + object.getClass() + " registered?");
            }
            for (com.squareup.otto.EventHandler eventHandler : handlers) {
                if (value.contains(eventHandler)) {
                    eventHandler.c = false;
                }
            }
            handlers.removeAll(value);
        }
    }

    static class EventHandler extends android.os.Handler {

        final EventHelper helper;

        public EventHandler(EventHelper helper, Looper looper) {
            super(looper);

            this.helper = helper;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
            case HANDLER_TYPE_EVENT:
                // Runs on the main looper, so delivery matches a post made on the main thread.
                helper.bus.a(message.obj);

                break;
            }
        }
    }
}
