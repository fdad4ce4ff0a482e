package metadata;

/**
 * Six values held together, read by the role they play for the kind given:
 * kind 1: a WeChat pay request (first..sixth: app id, partner id, prepay id, nonce, time stamp, sign);
 * kind 3: the views of the advice screen (root, submit button, layout, summary field, text field, counter);
 * kind 5: the views of the online books screen (root, language button, action button, list, refresh layout,
 * search view);
 * kind 6: the book editor's footer (root, auto-translate button, hide-keyboard button, save button, list,
 * header).
 */
public final class MetadataBuilder {

    public final int kind;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    // kind 3 and 5: the views
    public Object root;
    public Object button;
    public Object submitButton;
    public Object layout;
    public Object summary;
    public Object text;
    public Object counter;
    public Object languageButton;
    public Object actionButton;
    public Object listView;
    public Object refreshLayout;
    public Object searchView;

    public MetadataBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public MetadataBuilder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.root = first;
        switch (kind) {
            case 3:
                this.button = second;
                this.submitButton = second;
                this.layout = third;
                this.summary = fourth;
                this.text = fifth;
                this.counter = sixth;
                break;
            case 6:
                // the book editor's footer (root, auto-translate button, hide-keyboard button, save button,
                // word list, header): button is the auto-translate toggle that ButtonClickListener tints
                this.button = second;
                break;
            case 5:
                this.languageButton = second;
                this.actionButton = third;
                this.listView = fourth;
                this.refreshLayout = fifth;
                this.searchView = sixth;
                break;
            default:
                break;
        }
    }
}
