// Stands in for JLaTeXMath's ResourceParseException (not served): a settings resource that can't be read or parsed,
// naming the file, and the element/attribute at fault.
package app.latex;

public class ResourceParseException extends RuntimeException {
    public ResourceParseException(String resource, String element, String attribute, String problem) {
        super(resource + ": the element '" + element + "' has no attribute '" + attribute + "'"
                + (problem == null ? "" : " or " + problem));
    }

    public ResourceParseException(String resource, Throwable cause) {
        super(resource, cause);
    }
}
