// Stand-in for Firebase in-app messaging's MetricsLoggerClient (not served): the display-to-proto enum maps,
// the event builder, the transport (Firelog is absent: events go to the Android log), error listeners.
package inappmessaging;

import android.util.Log;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import analyticsproto.DismissReason;
import analyticsproto.DismissTypeProto;
import analyticsproto.ErrorReason;
import analyticsproto.RenderErrorProto;

public class EventReporter {
    public static final Map<ErrorReason, RenderErrorProto> errorReasons = new EnumMap<>(ErrorReason.class);
    public static final Map<DismissReason, DismissTypeProto> dismissTypes = new EnumMap<>(DismissReason.class);

    static {
        for (ErrorReason reason : ErrorReason.values()) {
            errorReasons.put(reason, RenderErrorProto.valueOf(reason.name()));
        }
        for (DismissReason reason : DismissReason.values()) {
            dismissTypes.put(reason, DismissTypeProto.valueOf(reason.name()));
        }
    }

    public final Transport transport = bytes -> Log.d("FIAM.Headless", "analytics event, " + bytes.length + " bytes");
    public final Registry listenerRegistry = new Registry();

    public interface Transport {
        void send(byte[] bytes);
    }

    public static class Registry {
        public final Map<Object, Object> errorListeners = new LinkedHashMap<>();
    }

    /**
     * Only the campaign id is set on the event here, whereas Firebase's MetricsLoggerClient also
     * fills in the SDK version, project number, client app details and client timestamp.
     */
    public protobuilder.MessageBuilder createEventBuilder(messagemodel.DisplayedMessage message) {
        analyticsproto.CampaignEvent event = new analyticsproto.CampaignEvent();
        event.campaignId = message.campaignMetadata.campaignId;
        return new protobuilder.MessageBuilder(event);
    }

    public void logEvent(messagemodel.DisplayedMessage message, String name, boolean impression) {
        Log.d("FIAM.Headless", name + " " + message.campaignMetadata.campaignId);
    }
}
