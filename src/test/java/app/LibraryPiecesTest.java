/*
 * Tests several small pieces in isolation. It checks the heartbeat code derived from stored
 * per-tag and global times, ScopeCreator reading a hand-built parcel, and BehaviorCallback setting
 * a sheet state. It also checks SignalCreatorConverter choosing between a local interface and a
 * proxy, and NullRegistrar. freshStorage clears the static HeartBeatStorage.instance before each
 * test. begin and end write the sized field headers that the parcel reader expects, patching each
 * size once its content has been written.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

import app.analytics.NullRegistrar;
import app.heartbeat.HeartBeatInfo;
import app.heartbeat.HeartBeatRegistrar;
import app.heartbeat.HeartBeatStorage;
import app.parcel.ScopeCreator;
import app.sheet.BehaviorCallback;
import app.signals.SignalCreatorConverter;
import app.signals.SignalGeneratorCreator;
import app.signals.SignalGeneratorCreatorProxy;
import components.Container;
import encoding.EncoderRegistry;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStorage() {
        // The storage singleton is static and would otherwise keep the previous test's instance.
        HeartBeatStorage.instance = null;
    }

    private HeartBeatInfo heartBeatInfo() {
        // Answers every get with the application context cast to the requested type, so it only
        // serves types the context is an instance of. getAll is always empty.
        Container container = new Container() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(context);
            }

            @Override
            public <T> Set<T> getAll(Class<T> type) {
                return Collections.emptySet();
            }
        };
        return (HeartBeatInfo) HeartBeatRegistrar.INSTANCE.create(container);
    }

    @Test
    public void heartBeatIsRecordedOnceADayPerTagAndGlobally() {
        HeartBeatInfo info = heartBeatInfo();
        // The codes follow from the stored times. A tag with nothing recorded gets 4, the same tag
        // again on the same day gets 1, and a new tag after the global was recorded today gets 2.
        assertEquals(4, info.getHeartBeatCode("fire-iid"));
        assertEquals(1, info.getHeartBeatCode("fire-iid"));
        assertEquals(2, info.getHeartBeatCode("fire-fcm"));

        SharedPreferences prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        // commit writes synchronously, so the next call reads the backdated global time.
        prefs.edit().putLong("fire-global", yesterday).commit();
        // fire-fcm was recorded today at the earlier call, but the global is from yesterday, which
        // gives 3.
        assertEquals(3, info.getHeartBeatCode("fire-fcm"));
        prefs.edit().putLong("fire-global", yesterday).putLong("fire-iid", yesterday).commit();
        // With both the tag and the global backdated, a new HeartBeatInfo reading the same
        // preferences gives 4 again.
        assertEquals(4, heartBeatInfo().getHeartBeatCode("fire-iid"));
    }

    /** Writes a field header and returns its position, to be patched with the size later. */
    private static int begin(Parcel parcel, int id) {
        // The header is written as the bare id, whose size half stays 0 until end patches it.
        int at = parcel.dataPosition();
        parcel.writeInt(id);
        return at;
    }

    /**
     * Rewrites the header at at, with the id in the low 16 bits and the byte count after the
     * header in the high 16. For example, the version field begins at 4 and ends at 12, giving a
     * size of 12 - 4 - 4 = 4 and a header of 1 | 4 << 16. extra lets a test declare a size that
     * differs from what was written.
     */
    private static void end(Parcel parcel, int at, int id, int extra) {
        int now = parcel.dataPosition();
        parcel.setDataPosition(at);
        parcel.writeInt(id | (now - at - 4 + extra) << 16);
        // Returns to the end of the written data so later fields follow this one.
        parcel.setDataPosition(now);
    }

    /**
     * Builds an object holding field 1 (int 3), field 2 (a string) and field 9 (a long that Scope
     * has no field for). objectExtra is added to the outer object's declared size.
     */
    private static Parcel scopeParcel(int objectExtra) {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 20293);
        int version = begin(parcel, 1);
        parcel.writeInt(3);
        end(parcel, version, 1, 0);
        int uri = begin(parcel, 2);
        parcel.writeString("https://www.googleapis.com/auth/drive");
        end(parcel, uri, 2, 0);
        int unknown = begin(parcel, 9);
        parcel.writeLong(42L);
        end(parcel, unknown, 9, 0);
        end(parcel, object, 20293, objectExtra);
        // Rewinds so the reader starts at the object header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void scopeIsReadFromItsParcelSkippingUnknownFields() {
        // Fields 1 and 2 are read, and field 9 is passed over using its declared size.
        Scope scope = (Scope) new ScopeCreator().createFromParcel(scopeParcel(0));
        assertEquals(3, scope.version);
        assertEquals("https://www.googleapis.com/auth/drive", scope.scopeUri);
        assertEquals(2, new ScopeCreator().newArray(2).length);

        // An object header with no fields leaves version at 0 and scopeUri null.
        Parcel empty = Parcel.obtain();
        end(empty, begin(empty, 20293), 20293, 0);
        empty.setDataPosition(0);
        Scope defaults = (Scope) new ScopeCreator().createFromParcel(empty);
        assertEquals(0, defaults.version);
        assertNull(defaults.scopeUri);
    }

    @Test
    public void parcelEndingBeforeItsLastFieldEndsThrows() {
        // The object header ends 4 bytes before the last field does.
        Parcel parcel = scopeParcel(-4);
        // The creator must throw rather than return a Scope when a field runs past the object's
        // declared end.
        assertThrows(IllegalStateException.class, () -> new ScopeCreator().createFromParcel(parcel));
    }

    @Test
    public void bottomSheetCommandSetsTheBehaviourState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // perform ignores its two null arguments here, returns true and writes the state it was
        // built with into behavior.state.
        assertTrue(new BehaviorCallback(behavior, 3).perform(null, null));
        assertEquals(3, behavior.state);
    }

    @Test
    public void signalCreatorIsTheLocalInterfaceOrAProxy() {
        // A null binder maps to null.
        assertNull(SignalCreatorConverter.INSTANCE.apply(null));

        Binder local = new Binder();
        SignalGeneratorCreator creator = () -> local;
        // Attaching the interface under this descriptor makes the binder hand back the local
        // object, so the converter returns it as it is.
        local.attachInterface(creator, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        assertSame(creator, SignalCreatorConverter.INSTANCE.apply(local));

        // A binder with no attached interface is wrapped in a SignalGeneratorCreatorProxy that
        // keeps the binder.
        IBinder remote = new Binder();
        Object proxy = SignalCreatorConverter.INSTANCE.apply(remote);
        assertSame(remote, ((SignalGeneratorCreatorProxy) proxy).asBinder());
    }

    @Test
    public void nullRegistrarTakesARegistryAndRefusesNull() {
        // An empty anonymous registry is accepted, while null fails with NullPointerException.
        NullRegistrar.INSTANCE.configure(new EncoderRegistry() {
        });
        assertThrows(NullPointerException.class, () -> NullRegistrar.INSTANCE.configure(null));
    }
}
