// Stand-in for Forge's Event (not the real one): cancelation only.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            // This throws IllegalStateException, unlike Forge, which throws
            // UnsupportedOperationException.
            throw new IllegalStateException(getClass().getName() + " is not cancelable");
        }
        canceled = cancel;
    }
}
