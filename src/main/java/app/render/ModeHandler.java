/*
 * Puts several unrelated behaviours into one class, chosen by the constructor: each constructor
 * stores an int mode and a target object, and each method casts target to the type it needs. fetch
 * branches on mode to either build a campaign-loading source from a MessageStream or write an
 * Impression through an ImpressionStore. The XML mapping loaders expect the root element parsed by
 * a mode 12 constructor, the chart data methods the array from the mode 11 constructor, and the
 * POI writer callback the cipher stream from the mode 10 constructor. Calling a method on an
 * instance built for another target type fails with a ClassCastException.
 */
package app.render;

import app.checks.AppState;
import app.components.IndexedSink;
import app.components.OriginListener;
import app.components.Origins;
import app.coordinate.CoordinateDao;
import app.core.AppHelper;
import app.flow.FlowFromSource;
import app.holder.ConfigStore;
import app.latex.ResourceParseException;
import app.measurement.EventListenerRegistry;
import app.measurement.MeasurementChecks;
import app.messaging.DeviceInfo;
import app.messaging.Impression;
import app.messaging.ImpressionStore;
import app.messaging.MessageStream;
import app.messaging.StorageClient;
import app.picker.DispatchListener;
import app.request.CampaignRequest;

import android.util.Log;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.DataQueryTask;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream;
import org.apache.poi.poifs.filesystem.DocumentOutputStream;
import org.apache.poi.poifs.filesystem.POIFSWriterEvent;
import org.apache.poi.poifs.filesystem.POIFSWriterListener;
import org.apache.poi.ss.usermodel.charts.ChartDataSource;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ModeHandler implements app.display.TimerListener, app.stream.EmitterSource, app.mapping.Mapper, POIFSWriterListener, ChartDataSource {
    /**
     * The object every method works on; its runtime type depends on which constructor ran, and no
     * method checks it before casting.
     */
    public final Object target;
    /**
     * Read only by fetch, where 5 selects the campaign pipeline and any other value the impression
     * write; it is public and not final, so changing it later changes what fetch does.
     */
    public int mode;

    /**
     * Delegates with mode 10, giving processPOIFSWriterEvent the stream whose position and
     * temporary file it reads.
     */
    public ModeHandler(ChunkedCipherOutputStream outputStream) {
        this(10, outputStream);
    }

    /**
     * Returns a source or task built from wrapper objects: for mode 5 the value is a trigger
     * string and target a MessageStream, otherwise the value is an Impression and target an
     * ImpressionStore.
     */
    @Override
    public final Object fetch(Object value) {
        switch (mode) {
            case 5: {
                MessageStream stream = (MessageStream) target;
                String trigger = (String) value;
                app.messaging.CampaignCache cache = stream.cacheClient;
                // Dereferencing cache makes a null cacheClient fail here with a
                // NullPointerException instead of deeper inside the chain.
                cache.getClass();
                app.util.ModeFunction cacheReader = new app.util.ModeFunction(1, cache);
                app.maybe.FromCallable cachedSource = new app.maybe.FromCallable(cacheReader);
                CampaignRequest request = app.campaign.Target.instance.createRequest();
                StorageClient storage = cache.storage;
                storage.getClass();
                DataQueryTask readTask = new DataQueryTask(storage, request, 12);
                app.maybe.FromCallable storedSource = new app.maybe.FromCallable(readTask);
                app.messaging.CacheCallback storeCallback = new app.messaging.CacheCallback(cache, 0);
                app.functions.Callback noOp = app.functions.Helpers.NO_OP;
                // Each PeekSource wraps the previous stage with two callbacks; Helpers.NO_OP fills
                // whichever slot this stage does not use.
                app.maybe.PeekSource storedPeek = new app.maybe.PeekSource(storedSource, storeCallback, noOp);
                // Chains the in-memory cache read with the storage read, and the later stages add
                // the cache writer, the clear callback and the two loggers around that result.
                app.maybe.CombinedSource cacheOrStored = new app.maybe.CombinedSource(cachedSource, storedPeek, 2);
                app.handlers.ModeConsumer cacheWriter = new app.handlers.ModeConsumer(3, cache);
                app.maybe.CombinedSource validated = new app.maybe.CombinedSource(cacheOrStored, cacheWriter, 0);
                app.messaging.CacheCallback clearCallback = new app.messaging.CacheCallback(cache, 1);
                app.maybe.PeekSource clearPeek = new app.maybe.PeekSource(validated, noOp, clearCallback);
                app.messaging.CacheLogger cacheLoaded = app.messaging.CacheLogger.onLoaded;
                app.maybe.PeekSource loadedPeek = new app.maybe.PeekSource(clearPeek, cacheLoaded, noOp);
                app.messaging.Loggers cacheError = app.messaging.Loggers.cacheError;
                app.maybe.PeekSource errorPeek = new app.maybe.PeekSource(loadedPeek, noOp, cacheError);
                app.maybe.EmptySource empty = app.maybe.EmptySource.INSTANCE;
                app.util.ModeFunction emptyFallback = new app.util.ModeFunction(4, empty);
                // Closes the cache branch with a resume fallback built over the shared EmptySource
                // instance.
                app.maybe.ResumeSource cachedCampaigns = new app.maybe.ResumeSource(errorPeek, emptyFallback);
                DispatchListener dispatchListener = new DispatchListener(2, stream);
                app.handlers.ModeConsumer campaignConsumer = new app.handlers.ModeConsumer(4, stream);
                AppHelper appHelper = new AppHelper(stream, 27, trigger);
                app.messaging.Loggers fetchError = app.messaging.Loggers.fetchError;
                // Bundles the stream, trigger, consumer, helper and fetch-error logger into the
                // function that the final flat-map stage of both paths applies.
                AccountDao accountDao = new AccountDao(stream, trigger, campaignConsumer, appHelper, fetchError);
                app.maybe.PeekSource impressions = stream.impressionSource.load();
                app.messaging.ImpressionErrorLogger impressionError = app.messaging.ImpressionErrorLogger.instance;
                app.maybe.PeekSource impressionPeek = new app.maybe.PeekSource(impressions, noOp, impressionError);
                app.campaign.CampaignsResponse emptyResponse = app.campaign.CampaignsResponse.empty;
                // Checked before just() so a null empty response fails with the message "item is
                // null".
                app.functions.Helpers.requireNonNull(emptyResponse, "item is null");
                app.maybe.JustSource justEmpty = app.stream.Sources.just(emptyResponse);
                // Impressions get CampaignsResponse.empty both as the combined alternative and,
                // below, as the resume fallback, so both branches of this chain end in a response
                // object.
                app.maybe.CombinedSource impressionsOrEmpty = new app.maybe.CombinedSource(impressionPeek, justEmpty, 2);
                app.maybe.JustSource fallbackEmpty = app.stream.Sources.just(emptyResponse);
                app.util.ModeFunction fallback = new app.util.ModeFunction(4, fallbackEmpty);
                app.maybe.ResumeSource safeImpressions = new app.maybe.ResumeSource(impressionsOrEmpty, fallback);
                app.messaging.ImpressionMapper impressionMapper = new app.messaging.ImpressionMapper(stream);
                DeviceInfo deviceInfo = stream.deviceInfo;
                // On a fresh install only the "ON_FOREGROUND" trigger forces a fetch, whatever
                // testDevice says; otherwise testDevice alone decides. Example: freshInstall true,
                // testDevice true, trigger "ON_APP_LAUNCH" gives false. A null trigger throws here
                // when freshInstall is true.
                boolean forceFetch = deviceInfo.freshInstall ? trigger.equals("ON_FOREGROUND") : deviceInfo.testDevice;
                if (forceFetch) {
                    com.bumptech.glide.c_2.B0("Forcing fetch from service rather than cache. Test Device: " + deviceInfo.testDevice + " | App Fresh Install: " + deviceInfo.freshInstall);
                    // The forced path never uses cachedCampaigns: mapped impressions go straight
                    // to the fetch function.
                    app.maybe.FlatMapSource mappedImpressions = new app.maybe.FlatMapSource(safeImpressions, impressionMapper, 0);
                    app.maybe.FlatMapSource fetched = new app.maybe.FlatMapSource(mappedImpressions, accountDao, 0);
                    // Uses the source's own flow conversion when it implements FlowConvertible,
                    // otherwise wraps it in FlowFromSource.
                    if ((Object) fetched instanceof app.convert.FlowConvertible) {
                        return ((app.convert.FlowConvertible) (Object) fetched).toFlow();
                    }
                    return (Object) new FlowFromSource(2, fetched);
                }
                com.bumptech.glide.c_2.A0();
                app.maybe.FlatMapSource mappedImpressions = new app.maybe.FlatMapSource(safeImpressions, impressionMapper, 0);
                // On the normal path the mapped impressions are peeked by dispatchListener and
                // placed second, after cachedCampaigns, in the combined source.
                app.maybe.PeekSource dispatched = new app.maybe.PeekSource(mappedImpressions, dispatchListener, noOp);
                app.maybe.CombinedSource cachedOrFetched = new app.maybe.CombinedSource(cachedCampaigns, dispatched, 2);
                app.maybe.FlatMapSource fetched = new app.maybe.FlatMapSource(cachedOrFetched, accountDao, 0);
                if ((Object) fetched instanceof app.convert.FlowConvertible) {
                    return ((app.convert.FlowConvertible) (Object) fetched).toFlow();
                }
                return (Object) new FlowFromSource(2, fetched);
            }
            default: {
                // Reached for every mode other than 5, including values no constructor here sets
                // for this purpose.
                ImpressionStore store = (ImpressionStore) target;
                Impression impression = (Impression) value;
                StorageClient storage = store.storage;
                storage.getClass();
                DataQueryTask writeTask = new DataQueryTask(storage, impression, 11);
                app.tasks.TaskSource task = new app.tasks.TaskSource(2, writeTask);
                // The write task is wrapped in a TaskSource and continued with an AppHelper
                // holding the store and the same impression.
                return task.then(new AppHelper(store, 28, impression));
            }
        }
    }

    /**
     * Expects target to be a CoordinateDao whose updateAdapter is a FirebaseInAppMessagingDisplay;
     * does nothing unless both its inAppMessage and its callbacks are set.
     */
    @Override
    public final void onTimerFinished() {
        if (((FirebaseInAppMessagingDisplay) ((CoordinateDao) this.target).updateAdapter).inAppMessage != null && ((FirebaseInAppMessagingDisplay) ((CoordinateDao) this.target).updateAdapter).callbacks != null) {
            String messageInfo = String.valueOf((String) ((FirebaseInAppMessagingDisplay) ((CoordinateDao) this.target).updateAdapter).inAppMessage.b.c);
            // Log level 4 is Android's INFO, so the message is only built into a log line when
            // that level is enabled for the tag.
            if (Log.isLoggable("FIAM.Display", 4)) {
                Log.i("FIAM.Display", "Impression timer onFinish for: ".concat(messageInfo));
            }
            ((app.callbacks.ImpressionCallbacks) ((FirebaseInAppMessagingDisplay) ((CoordinateDao) this.target).updateAdapter).callbacks).onImpression();
        }
    }

    /**
     * Mode 8 is neither 9 nor 12, so the int constructor gives this instance a fresh StateHolder
     * target.
     */
    public ModeHandler() {
        this(8);
    }

    /**
     * Fills mathChars from the first CharacterToSymbolMappings element under the root Element
     * target; if that element is absent both arrays stay unchanged. Each array must be longer than
     * the highest character code mapped, or the store throws ArrayIndexOutOfBoundsException.
     */
    public final void loadSymbolMappings(String[] mathChars, String[] textChars) {

        Element symbolMappings =
                (Element) ((Element) target).getElementsByTagName("CharacterToSymbolMappings").item(0);
        if (symbolMappings != null) {
            // getElementsByTagName matches Map elements at any depth below, not only direct
            // children.
            NodeList symbolMappingChildren = symbolMappings.getElementsByTagName("Map");
            for (int i = 0; i < symbolMappingChildren.getLength(); i++) {
                Element symbolMapping = (Element) symbolMappingChildren.item(i);
                String id = symbolMapping.getAttribute("char");
                String symbol = symbolMapping.getAttribute("symbol");
                String text = symbolMapping.getAttribute("text");
                // DOM getAttribute returns an empty string for a missing attribute, so these
                // checks reject both missing and empty values, reporting char before symbol.
                if (id.equals(""))
                    throw new ResourceParseException("TeXFormulaSettings.xml",
                            symbolMapping.getTagName(), "char", null);
                if (symbol.equals(""))
                    throw new ResourceParseException("TeXFormulaSettings.xml",
                            symbolMapping.getTagName(), "symbol", null);
                int idx = id.length();
                if (idx != 1) {
                    throw new ResourceParseException(
                            "TeXFormulaSettings.xml",
                            symbolMapping.getTagName(),
                            "char",
                            "must have a value that contains exactly 1 character!");
                }
                // Indexes by character code, so char="a" with symbol="alpha" sets mathChars[97]; a
                // later Map with the same char overwrites the earlier one.
                mathChars[id.charAt(0)] = symbol;
                // textChars is optional; an entry without text leaves any existing text mapping
                // for that character as it was.
                if (textChars != null && !text.equals(""))
                    textChars[id.charAt(0)] = text;
            }
        }
    }

    /**
     * Registers one "fiam" origin listener that forwards events to the emitter, then records in
     * the EventsBridge target the ConfigStore created for it.
     */
    @Override
    public final void attachListener(app.flow.Emitter emitter) {
        com.bumptech.glide.c_2.A0();
        app.messaging.EventsBridge bridge = (app.messaging.EventsBridge) target;
        app.analytics.EventHub eventHub = bridge.eventHub;
        app.messaging.EmitterListener emitterListener = new app.messaging.EmitterListener(emitter);
        app.analytics.DefaultEventHub hub = (app.analytics.DefaultEventHub) eventHub;
        // Fails fast with a NullPointerException if the bridge has no hub.
        hub.getClass();
        ConfigStore configStore = null;
        if (!Origins.blocked.contains("fiam")) {
            ConcurrentHashMap listeners = hub.listeners;
            // Skips registration when a "fiam" listener already exists, so repeated calls do not
            // register twice.
            if (!listeners.containsKey("fiam") || listeners.get("fiam") == null) {
                OriginListener originListener = new OriginListener();
                originListener.settings = emitterListener;
                IndexedSink sink = new IndexedSink(originListener, 0);
                EventListenerRegistry registry = hub.measurement.service.eventRegistry;
                // The registry must pass these checks before a listener is added; a failing check
                // stops registration before the origin is recorded.
                MeasurementChecks.checkInitialized(registry);
                registry.verifyAccess();
                registry.verifyReady();
                // A duplicate sink only logs a warning; the origin listener is still stored and a
                // ConfigStore still created.
                if (!registry.listeners.add(sink)) {
                    registry.logger().warning.log("OnEventListener already registered");
                }
                originListener.keywords = new HashSet();
                listeners.put("fiam", originListener);
                configStore = new ConfigStore(hub, "fiam", 27);
            }
        }
        // Assigned on every call, so a blocked origin or an existing listener replaces any earlier
        // configStore with null.
        bridge.configStore = configStore;
    }

    /**
     * Same rules and index scheme as loadSymbolMappings, reading CharacterToFormulaMappings and
     * requiring a non-empty formula attribute instead of symbol.
     */
    public final void loadFormulaMappings(String[] mathFormulas, String[] textFormulas) {
        Element formulaMappings =
                (Element) ((Element) target).getElementsByTagName("CharacterToFormulaMappings").item(0);
        if (formulaMappings != null) {
            NodeList formulaMappingChildren = formulaMappings.getElementsByTagName("Map");
            for (int i = 0; i < formulaMappingChildren.getLength(); i++) {
                Element formulaMapping = (Element) formulaMappingChildren.item(i);
                String id = formulaMapping.getAttribute("char");
                String formula = formulaMapping.getAttribute("formula");
                String text = formulaMapping.getAttribute("text");
                if (id.equals(""))
                    throw new ResourceParseException("TeXFormulaSettings.xml",
                            formulaMapping.getTagName(), "char", null);
                if (formula.equals(""))
                    throw new ResourceParseException("TeXFormulaSettings.xml",
                            formulaMapping.getTagName(), "formula", null);
                int idx = id.length();
                if (idx != 1) {
                    throw new ResourceParseException(
                            "TeXFormulaSettings.xml",
                            formulaMapping.getTagName(),
                            "char",
                            "must have a value that contains exactly 1 character!");
                }
                mathFormulas[id.charAt(0)] = formula;
                if (textFormulas != null && !text.equals(""))
                    textFormulas[id.charAt(0)] = text;
            }
        }
    }

    /**
     * A literal array source has no cell reference, matching isReference returning false.
     */
    @Override
    public final String getFormulaString() {
        throw new UnsupportedOperationException("Literal data source can not be expressed by reference.");
    }

    /**
     * Expects the Object[] target of the mode 11 constructor; an index outside
     * 0..getPointCount()-1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object getPointAt(int index) {
        return ((Object[]) this.target)[index];
    }

    @Override
    public final int getPointCount() {
        return ((Object[]) this.target).length;
    }


    /**
     * Tests the array's component type, not its elements: a Double[] gives true, while an Object[]
     * holding only Doubles gives false. The clone in the constructor keeps the runtime array type.
     */
    @Override
    public final boolean isNumeric() {
        return Number.class.isAssignableFrom(((Object[]) this.target).getClass().getComponentType());
    }

    @Override
    public final boolean isReference() {
        return false;
    }

    /**
     * Writes an 8-byte little-endian prefix holding the cipher stream's position, then the
     * temporary file's bytes, then deletes that file. Example: position 1000 is written as E8 03
     * 00 00 00 00 00 00. Any IOException is rethrown as EncryptedDocumentException.
     */
    @Override
    public final void processPOIFSWriterEvent(POIFSWriterEvent event) {
        try {
            DocumentOutputStream os = event.getStream();

            byte[] buf = new byte[LittleEndian.LONG_SIZE];
            LittleEndian.putLong(buf, 0, CipherStreamFields.pos(target));
            os.write(buf);

            FileInputStream fis = new FileInputStream(CipherStreamFields.fileOut(target));
            try {
                IOUtils.copy(fis, os);
            } finally {
                // Closed in finally so the file handle is released even when the copy fails,
                // before the delete below is attempted.
                fis.close();
            }

            os.close();

            // A failed delete is only logged; the event still completes normally.
            if (!CipherStreamFields.fileOut(target).delete()) {
                CipherStreamFields.logError("Can't delete temporary encryption file: " + CipherStreamFields.fileOut(target));
            }
        } catch (IOException e) {
            throw new EncryptedDocumentException(e);
        }
    }

    /**
     * Stores mode and target as given, with no check that target suits the mode.
     */
    public ModeHandler(int type, Object obj) {
        this.mode = type;
        this.target = obj;
    }

    /**
     * Mode 12 parses the bundled TeXFormulaSettings.xml into a root Element, mode 9 builds a
     * TimedSource in minutes, and every other value gets a new StateHolder.
     */
    public ModeHandler(int i) {
        this.mode = i;
        if (i != 9) {
            if (i != 12) {
                app.state.StateHolder stateHolder = new app.state.StateHolder();
                new HashSet<>();
                this.target = stateHolder;
                return;
            }
            InputStream settings = app.resources.ResourceLoader.open("TeXFormulaSettings.xml");
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setIgnoringElementContentWhitespace(true);
                f.setIgnoringComments(true);
                try {
                    // Turns off external entities and external DTD loading; a parser that lacks
                    // these features throws ParserConfigurationException, which is ignored so
                    // parsing still proceeds.
                    f.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                } catch (ParserConfigurationException ignored) {
                    // parser without these features
                }
                DocumentBuilder builder = f.newDocumentBuilder();
                Document settingsDocument = builder.parse(settings);
                // Closed before target is assigned; on any failure the catch also closes it and
                // reports the resource name with the cause.
                closeSettings(settings);
                this.target = settingsDocument.getDocumentElement();
                return;
            } catch (Exception e1) {
                closeSettings(settings);
                throw new ResourceParseException("TeXFormulaSettings.xml", e1);
            }
        }
        // Mode 9 path: minutes are the fixed unit here, unlike the TimeUnit constructor.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        AppState.checkNotNull(timeUnit, "timeUnit");
        this.target = new app.timing.TimedSource(app.clock.ClockSources.DEFAULT, timeUnit);
    }

    /**
     * Accepts null and swallows close failures, so it can run from both the success and error
     * paths.
     */
    private static void closeSettings(InputStream settings) {
        if (settings == null) {
            return;
        }
        try {
            settings.close();
        } catch (IOException ignored) {
            // nothing more to release
        }
    }

    /**
     * Mode 9 with a caller-supplied source instead of one built on the default clock.
     */
    public ModeHandler(app.timing.TimedSource timedSource) {
        this.mode = 9;
        this.target = timedSource;
    }

    /**
     * Parses a caller-supplied XML stream like the mode 12 branch but does not close it, leaving
     * it with the caller; xmlPath is used only to name the source in a ResourceParseException.
     */
    public ModeHandler(InputStream inputStream, String xmlPath) {
        this.mode = 12;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(true);
            factory.setIgnoringComments(true);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException ignored) {
                // parser without these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            this.target = doc.getDocumentElement();
        } catch (Exception e) {
            throw new ResourceParseException(xmlPath, e);
        }
    }

    public ModeHandler(Object[] objArr) {
        this.mode = 11;
        // Cloned so later changes to the caller's array do not alter the points; the clone is
        // shallow, so the elements are shared. A null array throws NullPointerException.
        this.target = (Object[]) objArr.clone();
    }

    /**
     * Mode 9 with a chosen unit on the default clock; timeUnit is checked before the source is
     * built.
     */
    public ModeHandler(TimeUnit timeUnit) {
        this.mode = 9;
        AppState.checkNotNull(timeUnit, "timeUnit");
        this.target = new app.timing.TimedSource(app.clock.ClockSources.DEFAULT, timeUnit);
    }
}
