/*
 * A factory that builds a HeartBeatInfoImpl from the container's Context and all registered
 * HeartBeatConsumer instances. It is exposed as a shared INSTANCE.
 */
package app.heartbeat;

import android.content.Context;

import components.Container;
import components.InstanceFactory;

public final class HeartBeatRegistrar implements InstanceFactory {
    public static final HeartBeatRegistrar INSTANCE = new HeartBeatRegistrar();

    @Override
    public Object create(Container container) {
        return new HeartBeatInfoImpl(container.get(Context.class), container.getAll(HeartBeatConsumer.class));
    }
}
