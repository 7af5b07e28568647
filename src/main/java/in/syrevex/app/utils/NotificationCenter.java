/*
 * One shared instance, made lazily with double-checked locking on a volatile field. The event ids
 * are numbered from 1 upward when the class loads, so each constant is distinct. Observers
 * register per id, and a post is queued to the main thread and delivered there to a snapshot of
 * that id's observers.
 */
package in.syrevex.app.utils;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Observers by event id; posts reach them on the main thread.
 */
public class NotificationCenter {

    /**
     * Read by the id constants in declaration order, which gives needDeleteProject 1,
     * didUpdateProfile 2 and projectFilesDidLoad 3.
     */
    private static int totalEvents = 1;

    public static final int needDeleteProject = totalEvents++;
    public static final int didUpdateProfile = totalEvents++;
    public static final int projectFilesDidLoad = totalEvents++;

    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    private static volatile NotificationCenter Instance;

    public static NotificationCenter getInstance() {
        // Reads the volatile field once; the lock is taken only while no instance exists yet.
        NotificationCenter localInstance = Instance;
        if (localInstance == null) {
            synchronized (NotificationCenter.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new NotificationCenter();
                }
            }
        }
        return localInstance;
    }

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    public void postNotificationName(int id, Object... args) {
        AndroidUtilities.runOnUIThread(() -> {
            // The lookup happens when the runnable runs on the main thread, so an observer added
            // after the post but before delivery still receives it.
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list != null) {
                // Iterates over a copy, so an observer can add or remove itself while it is being
                // notified.
                for (NotificationCenterDelegate delegate : new ArrayList<>(list)) {
                    // The account argument is always 0.
                    delegate.didReceivedNotification(id, 0, args);
                }
            }
        });
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        // Adding the same observer twice for one id keeps a single entry, so it is called once per
        // post.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }
}
