package app.coordinate;

import D3.n_2;

import Q2.f_2;

import W1.g_2;

import android.app.Activity;

import androidx.activity.h_2;

import com.example.simplecalculate.ui.location.data.CoordinateDatabase;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import java.util.ArrayList;
import java.util.HashSet;

import n.p0_2;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

import androidx.collection.SimpleArrayMap;

import v3.l_2;

//the fields are also reused as a dependency graph, a message display callback and an encryption record
public final class CoordinateDao implements e4.e_2, EncryptionRecord {

    public final Object database;

    public final Object insertAdapter;

    public final Object deleteAdapter;

    public final Object updateAdapter;

    /**
     * In this form insertAdapter holds the text "731" and deleteAdapter holds n_2.a.
     */
    public CoordinateDao(W1.c_2 database, g_2 updateAdapter) {
        n_2 instance = n_2.a;
        this.database = database;
        insertAdapter = "731";
        deleteAdapter = instance;
        this.updateAdapter = updateAdapter;
    }

    //depth-first visit that appends each node after all of its dependencies
    public final void visit(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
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
        visiting.remove(node);
        sorted.add(node);
    }

    public final void b() {
        w3.b_2 wrapper = (w3.b_2) database;
        // The touch listener is set only when i is false. The second timer starts only when k is
        // true.
        if (!wrapper.a().i) {
            wrapper.e().setOnTouchListener(new p0_2(2, this));
        }
        FirebaseInAppMessagingDisplay display = (FirebaseInAppMessagingDisplay) updateAdapter;
        v3.n_2 impressionTimer = display.impressionTimer;
        f_2 impressionCallback = new f_2(3, this);
        impressionTimer.a = new l_2(5000L, impressionCallback).start();
        if (wrapper.a().k) {
            v3.n_2 dismissTimer = display.autoDismissTimer;
            d3.d_2 dismissCallback = new d3.d_2(2, this);
            dismissTimer.a = new l_2(20000L, dismissCallback).start();
        }
        ((Activity) insertAdapter).runOnUiThread(new h_2(20, this));
    }

    @Override
    public final void write(LittleEndianByteArrayOutputStream stream) {
        // The write order is the record layout: major and minor version as shorts, then flags as
        // an int, then header, then verifier. Reordering changes the bytes.
        Object info = database;
        stream.writeShort(((EncryptionInfo) info).getVersionMajor());
        stream.writeShort(((EncryptionInfo) info).getVersionMinor());
        stream.writeInt(((EncryptionInfo) info).getEncryptionFlags());
        ((StandardEncryptionHeader) insertAdapter).write(stream);
        ((StandardEncryptionVerifier) deleteAdapter).write(stream);
    }

    public CoordinateDao(Object updateAdapter, Object database, Object insertAdapter, Object deleteAdapter) {
        this.updateAdapter = updateAdapter;
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
    }

    /**
     * The delete adapter uses kind 0 and the update adapter kind 1. Both share this database.
     */
    public CoordinateDao(CoordinateDatabase database) {
        this.database = database;
        insertAdapter = new dao.DaoBinder(this, database, 9);
        deleteAdapter = new CoordinateDeleteOrUpdateAdapter(database, 0);
        updateAdapter = new CoordinateDeleteOrUpdateAdapter(database, 1);
    }

    /**
     * The graph form: insertAdapter holds the dependency map read by visit.
     */
    public CoordinateDao() {
        database = new androidx.core.util.Pools.SimplePool<ArrayList>(10);
        insertAdapter = new SimpleArrayMap<>();
        deleteAdapter = new ArrayList<>();
        updateAdapter = new HashSet<>();
    }
}
