// Stand-in for the AMap location SDK's service core (AMap is not served): only the fields the app
// sets and reads (app.core.ServiceBridge); they hold values and do nothing else.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.util.Map;

import support.Tracker;

public class ServiceCore {
    public boolean started;
    public boolean bound;
    public Object pending;
    public long startTime;
    public Object options;
    public Object callback;
    public Handler handler;
    public Context context;
    public Messenger clientMessenger;
    public Object listener;
    public Map<Object, Object> clients;
    public Object lastResult;
    public long lastRequestTime;
    public long lastResultTime;
    public long interval;
    public Object worker;
    public boolean firstRequest;
    public String lastError;
    public Looper looper;
    public Tracker tracker;
}
