package unnamed;

import androidx.annotation.Nullable;

public final class DefaultMediaClock implements PlaybackClock {

    public interface ClockListener {
    }

    @Nullable
    public PlaybackClock rendererMediaClock;

    public final ClockListener listener;
    public final StandaloneClock standaloneClock;
    public boolean isUsingStandaloneClock;
    public boolean isUsingRendererClock;

    @Nullable
    public MediaRenderer rendererClock;

    /**
     * Creates a new instance with a listener and a {@link TimeSource} to
     * use for the standalone clock.
     *
     * @param listener The listener.
     * @param clock A {@link TimeSource} to use for the standalone clock implementation.
     */
    public DefaultMediaClock(ClockListener listener, TimeSource clock) {
        this.listener = listener;
        this.standaloneClock = new StandaloneClock(clock);
        // Starts on the standalone clock until a renderer clock takes over.
        this.isUsingStandaloneClock = true;
    }

    @Override
    public void setParameters(ImageScale parameters) {
        if (rendererMediaClock != null) {
            rendererMediaClock.setParameters(parameters);
            // The renderer may adjust the parameters, and the value it reports back goes to the
            // standalone clock so both agree.
            parameters = rendererMediaClock.getParameters();
        }
        standaloneClock.setParameters(parameters);
    }

    @Override
    public ImageScale getParameters() {
        // A set renderer clock supplies the parameters even while the standalone clock gives the
        // position.
        return rendererMediaClock != null ? rendererMediaClock.getParameters() : standaloneClock.parameters;
    }

    @Override
    public long getPosition() {
        // With isUsingStandaloneClock false, rendererMediaClock must be set or this throws
        // NullPointerException.
        return isUsingStandaloneClock ? standaloneClock.getPosition() : rendererMediaClock.getPosition();
    }
}
