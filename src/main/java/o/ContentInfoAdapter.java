/*
 * Receiver that runs each received object through the converter and stores the converted value as
 * the action's result.
 */
package o;

public final class ContentInfoAdapter implements Receiver {
    final Action action;
    final Converter converter;

    public ContentInfoAdapter(Action action, Converter converter) {
        this.action = action;
        this.converter = converter;
    }

    @Override
    public final void receive(Object obj) {
        this.action.setResult(this.converter.convert(obj));
    }
}
