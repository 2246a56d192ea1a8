package zaltatro;

import net.fabricmc.loader.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Loads the mod as the start does, before test discovery loads any net.minecraft class.
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.launch(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
