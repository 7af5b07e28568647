package in.syrevex.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs the posted tasks in order.
 */
public class DispatchQueue {

    private final ExecutorService executor;

    public DispatchQueue(String name) {
        executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }
}
