/*
 * Keeps four untyped fields whose meaning depends on the constructor that filled them, and each
 * method casts them to the types it needs. The CoordinateDatabase constructor stores the database
 * with a binder and two adapters, and the query callables read the database from here. The
 * no-argument constructor builds the map, pool, list and set used by visit's dependency ordering.
 * onSuccess and write need objects built by the other constructors with matching types; on any
 * other object their casts throw ClassCastException.
 */
package app.coordinate;

import com.google.firebase.inappmessaging.display.internal.RenewableTimer;

import com.google.firebase.inappmessaging.display.internal.bindingwrappers.BindingWrapper;

import android.app.Activity;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

import androidx.collection.SimpleArrayMap;

//the fields are also reused as a dependency graph, a message display callback and an encryption record
public final class CoordinateDao implements com.squareup.picasso.Callback, EncryptionRecord {

    /**
     * Cast to RoomDatabase by the query callables, to BindingWrapper in onSuccess and to
     * EncryptionInfo in write.
     */
    public final Object database;

    /**
     * Read by visit as the map from a node to its list of dependencies, by onSuccess as an
     * Activity, and by write as the encryption header.
     */
    public final Object insertAdapter;

    public final Object deleteAdapter;

    public final Object updateAdapter;

    public CoordinateDao(Object database, Object updateAdapter) {
        Object instance = null; // an unidentified library singleton
        this.database = database;
        insertAdapter = "731";
        deleteAdapter = instance;
        this.updateAdapter = updateAdapter;
    }

    //depth-first visit that appends each node after all of its dependencies
    public final void visit(Object node, ArrayList sorted, HashSet visiting) {
        // A node already placed is skipped, so a dependency shared by several nodes is appended
        // once.
        if (sorted.contains(node)) {
            return;
        }
        // A node still on the current path means a cycle: with A depending on B and B on A,
        // visiting A reaches B and then A again.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // Casts insertAdapter to SimpleArrayMap, so this works only on an object built by the no-argument
        // constructor. A node with no entry has no dependencies.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) insertAdapter).get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), sorted, visiting);
            }
        }
        // The node leaves the path set before it is appended, so a later path that reaches it
        // again stops at the sorted check instead of reporting a cycle. With A depending on B and
        // B on C, sorted ends as C, B, A.
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * Needs database to be a BindingWrapper, updateAdapter a FirebaseInAppMessagingDisplay and
     * insertAdapter an Activity.
     */
    public final void onSuccess() {
        BindingWrapper wrapper = (BindingWrapper) database;
        // When background interaction is disabled, the root view gets a touch listener that
        // returns false, so it does not consume the touch.
        if (!wrapper.getConfig().backgroundEnabled()) {
            wrapper.getRootView().setOnTouchListener((v, event) -> false);
        }
        FirebaseInAppMessagingDisplay display = (FirebaseInAppMessagingDisplay) updateAdapter;
        RenewableTimer impressionTimer = display.impressionTimer;
        RenewableTimer.Callback impressionCallback = () -> { };
        // The impression timer always starts, with an empty callback and the arguments 5000 and
        // 1000.
        impressionTimer.start(impressionCallback, 5000L, 1000L);
        // The dismiss timer starts only when the config asks for auto dismiss.
        if (wrapper.getConfig().autoDismiss()) {
            RenewableTimer dismissTimer = display.autoDismissTimer;
            RenewableTimer.Callback dismissCallback = () -> { };
            dismissTimer.start(dismissCallback, 20000L, 1000L);
        }
        ((Activity) insertAdapter).runOnUiThread(() -> { });
    }

    /**
     * Writes two shorts and an int in little-endian order, 8 bytes in all, then the header and
     * then the verifier; the byte layout depends on this order.
     */
    @Override
    public final void write(LittleEndianByteArrayOutputStream stream) {
        Object info = database;
        stream.writeShort(((EncryptionInfo) info).getVersionMajor());
        stream.writeShort(((EncryptionInfo) info).getVersionMinor());
        stream.writeInt(((EncryptionInfo) info).getEncryptionFlags());
        ((StandardEncryptionHeader) insertAdapter).write(stream);
        ((StandardEncryptionVerifier) deleteAdapter).write(stream);
    }

    /**
     * The parameter order differs from the field order: updateAdapter comes first.
     */
    public CoordinateDao(Object updateAdapter, Object database, Object insertAdapter, Object deleteAdapter) {
        this.updateAdapter = updateAdapter;
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
    }

    /**
     * Adapter kind 0 gives the delete statement and kind 1 the update statement, matching the
     * switch in CoordinateDeleteOrUpdateAdapter.createQuery.
     */
    public CoordinateDao(CoordinateDatabase database) {
        this.database = database;
        insertAdapter = new dao.DaoBinder(this, database, 9);
        deleteAdapter = new CoordinateDeleteOrUpdateAdapter(database, 0);
        updateAdapter = new CoordinateDeleteOrUpdateAdapter(database, 1);
    }

    /**
     * The pool keeps at most 10 ArrayList instances; the empty map has to be filled with
     * node-to-dependency lists before visit can order anything.
     */
    public CoordinateDao() {
        database = new androidx.core.util.Pools.SimplePool<ArrayList>(10);
        insertAdapter = new SimpleArrayMap<>();
        deleteAdapter = new ArrayList<>();
        updateAdapter = new HashSet<>();
    }
}
