// Stand-in for Firebase in-app messaging's proto builder (GeneratedMessageLite.Builder; not served).
package protobuilder;

public class MessageBuilder {
    public Object instance;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
