package unnamed;

/**
 * The action behind one of the call screen's buttons.
 */
public interface ActionCallback {
    void invoke();
}
