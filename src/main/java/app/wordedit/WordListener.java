package app.wordedit;

/**
 * The owner the book editor's header (AddBookView) reports to: the header keeps it and the batch-add
 * button hands it to ClickRouter, which reads the editor screen from it (an ActivityHolder).
 */
public interface WordListener {
}
