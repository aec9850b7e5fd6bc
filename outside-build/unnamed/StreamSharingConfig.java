/*
 * A view over a ConfigImpl for the stream sharing use case that implements three option interfaces
 * at once. Almost every getter either hands this instance to a static helper in ConfigReader,
 * ConfigHelper, StreamShareX or ConfigConverter, or reads one option key through getOption or
 * retrieveOption. The only state is the wrapped config, which getConfig returns.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StreamSharingConfig implements UseCaseOptions, ResolutionConfig, StreamConfig {
    /**
     * An option key identified by its id string, with List as the value type and null as the third
     * constructor argument.
     */
    public static final OptionKey CAPTURE_TYPES = new OptionKey("camerax.core.streamSharing.captureTypes", List.class, null);
    /**
     * The single backing store, exposed through getConfig; the helpers are handed this wrapper,
     * not the config.
     */
    public final ConfigImpl config;

    public StreamSharingConfig(ConfigImpl configImpl) {
        this.config = configImpl;
    }

    @Override
    public final Object getOptionWithPriority(OptionKey optionKey, Config$OptionPriority optionPriority) {
        return ConfigReader.getOptionWithPriority(this, optionKey, optionPriority);
    }

    @Override
    public final boolean hasOption(OptionKey optionKey) {
        return ConfigReader.hasOption(this, optionKey);
    }

    @Override
    public final int getInputFormat() {
        return ConfigHelper.getIntValue(this);
    }

    @Override
    public final Size getDefaultResolution() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        // Reads through retrieveOption with null as the second argument, unlike the
        // getOption-based getters such as getCaptureMode.
        return (Size) retrieveOption(ResolutionConfig.DEFAULT_RESOLUTION, null);
    }

    @Override
    public final UseCaseConfigFactory$CaptureType getCaptureType() {
        return StreamShareX.getCaptureType(this);
    }

    @Override
    public final int getBufferCount() {
        return StreamShareX.getBufferCount(this);
    }

    @Override
    public final String getDescriptor() {
        return StreamShareX.getDescriptor(this);
    }

    @Override
    public final boolean hasPreview() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        // Reports only whether CAPTURE_MODE is present, not its value.
        return hasOption(ResolutionConfig.CAPTURE_MODE);
    }

    @Override
    public final Config$OptionPriority getOptionPriority(OptionKey optionKey) {
        return ConfigReader.getOptionPriority(this, optionKey);
    }

    @Override
    public final int getCaptureMode() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        // Unboxes the Integer from getOption, so a null result would throw NullPointerException
        // here.
        return ((Integer) getOption(ResolutionConfig.CAPTURE_MODE)).intValue();
    }

    @Override
    public final int getImageCount() {
        return StreamShareX.getImageCount(this);
    }

    @Override
    public final Size getTargetResolution() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        return (Size) retrieveOption(ResolutionConfig.TARGET_RESOLUTION, null);
    }

    @Override
    public final boolean isDefault() {
        return StreamShareX.isDefault(this);
    }

    @Override
    public final int getCountValue() {
        return ConfigHelper.getCountValue(this);
    }

    @Override
    public final ConvertedConfig convert() {
        return ConfigConverter.convert(this);
    }

    @Override
    public final List getSupportedCaptureTypes() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        return (List) retrieveOption(ResolutionConfig.SUPPORTED_CAPTURE_TYPES, null);
    }

    @Override
    public final CaptureSelector getCaptureSelector() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        // getCaptureSelector and getCaptureSelectorOrDefault read the same CAPTURE_SELECTOR key;
        // this one uses getOption, and the other uses retrieveOption with null.
        return (CaptureSelector) getOption(ResolutionConfig.CAPTURE_SELECTOR);
    }

    @Override
    public final ConfigView getConfig() {
        return this.config;
    }

    @Override
    public final Range getFrameRateRange() {
        return (Range) retrieveOption(UseCaseOptions.STREAM_FRAME_RATE_RANGE, null);
    }

    @Override
    public final int getSurfaceOccupancy() {
        // Unboxes like getCaptureMode, so a null option throws NullPointerException.
        return ((Integer) getOption(SurfaceOptions.SURFACE_OCCUPANCY)).intValue();
    }

    @Override
    public final Object retrieveOption(OptionKey optionKey, Object obj) {
        // The shared read used by the nullable getters; it passes this instance and the caller's
        // fallback to ConfigReader.
        return ConfigReader.retrieveOption(this, optionKey, obj);
    }

    @Override
    public final int getFlagValue() {
        return ConfigHelper.getFlagValue(this);
    }

    @Override
    public final Set getAllOptionKeys() {
        return ConfigReader.getAllOptionKeys(this);
    }

    @Override
    public final Object getOption(OptionKey optionKey) {
        // Used by the getters that cast or unbox the result directly.
        return ConfigReader.getOption(this, optionKey);
    }

    @Override
    public final DynamicRangeValue getDynamicRange() {
        // getDynamicRange and getDynamicRangeOrDefault share STREAM_DYNAMIC_RANGE and differ only
        // in using getOption versus retrieveOption with null.
        return (DynamicRangeValue) getOption(UseCaseOptions.STREAM_DYNAMIC_RANGE);
    }

    @Override
    public final int getMaxQueueSize() {
        return StreamShareX.getMaxQueueSize(this);
    }

    @Override
    public final Size getMaxResolution() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        return (Size) retrieveOption(ResolutionConfig.MAX_RESOLUTION, null);
    }

    @Override
    public final CameraSelectorValue getCameraSelector() {
        return (CameraSelectorValue) retrieveOption(UseCaseOptions.STREAM_CAMERA_SELECTOR, null);
    }

    @Override
    public final Set getOptionsFor(OptionKey optionKey) {
        return ConfigReader.getOptionsFor(this, optionKey);
    }

    @Override
    public final boolean isMirrored() {
        return StreamShareX.isMirrored(this);
    }

    @Override
    public final ArrayList getListValue() {
        return ConfigHelper.getListValue(this);
    }

    @Override
    public final CaptureSelector getCaptureSelectorOrDefault() {
        int invalidValue = ConfigHelper.INVALID_VALUE;
        return (CaptureSelector) retrieveOption(ResolutionConfig.CAPTURE_SELECTOR, null);
    }

    @Override
    public final void registerListener(NavigationItemListener navigationItemListener) {
        // Passes the listener to ConfigReader along with this instance, and nothing is stored
        // here.
        ConfigReader.registerListener(this, navigationItemListener);
    }

    @Override
    public final DynamicRangeValue getDynamicRangeOrDefault() {
        return (DynamicRangeValue) retrieveOption(UseCaseOptions.STREAM_DYNAMIC_RANGE, null);
    }

    @Override
    public final String getTag(String str) {
        // The string argument goes to StreamShareX unchanged, together with this instance.
        return StreamShareX.getTag(this, str);
    }
}
