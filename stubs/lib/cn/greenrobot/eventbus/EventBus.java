// Stands in for the repackaged EventBus 2.x the app imports as cn.greenrobot.eventbus.EventBus, which
// no registry serves: hands every call on to de.greenrobot eventbus 2.4.0, which delivers posted
// events to the subscribers' public onEvent(...) methods.
package cn.greenrobot.eventbus;

public class EventBus {

    private static final EventBus defaultInstance = new EventBus(de.greenrobot.event.EventBus.getDefault());

    private final de.greenrobot.event.EventBus bus;

    private EventBus(de.greenrobot.event.EventBus bus) {
        this.bus = bus;
    }

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
