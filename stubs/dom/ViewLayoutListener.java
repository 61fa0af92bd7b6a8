// Stand-in for commonmark's org.commonmark.node.Text (see AccountViewModel): a text node.
package dom;

public class ViewLayoutListener extends AccountViewModel {
    public String text;

    public ViewLayoutListener(String text) {
        this.text = text;
    }
}
