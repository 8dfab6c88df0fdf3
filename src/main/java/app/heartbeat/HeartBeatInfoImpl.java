/*
 * Computes a heartbeat code for a tag. It tries to record today's heartbeat both for the tag and
 * for the shared "fire-global" key in HeartBeatStorage. The storage is reached through a LazyValue
 * over GlobalHeartBeatProvider, so it is created on first use.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import components.LazyValue;
import provider.ValueProvider;

public class HeartBeatInfoImpl implements HeartBeatInfo {
    public static final int DEFAULT_FLAG;
    public ValueProvider<HeartBeatStorage> heartBeatController;

    static {
        DEFAULT_FLAG = 0;
    }

    public HeartBeatInfoImpl(Context context, Set<HeartBeatConsumer> set) {
        LazyValue controller = new LazyValue<>(new GlobalHeartBeatProvider(context));
        HeartBeatThreadFactory factory = HeartBeatThreadFactory.INSTANCE;
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
        this.heartBeatController = controller;
    }

    @Override
    public int getHeartBeatCode(String str) {
        // One timestamp is used for both keys, so both are judged against the same day.
        long now = System.currentTimeMillis();
        boolean recordedForTag = this.heartBeatController.get().tryRecordHeartBeat(str, now);
        HeartBeatStorage storage = this.heartBeatController.get();
        boolean recordedForGlobal;
        synchronized (storage) {
            recordedForGlobal = storage.tryRecordHeartBeat("fire-global", now);
        }
        // 4: tag and global recorded, 3: global only, 2: tag only, 1: neither.
        if (recordedForTag && recordedForGlobal) {
            return 4;
        }
        if (recordedForGlobal) {
            return 3;
        }
        return recordedForTag ? 2 : 1;
    }
}
