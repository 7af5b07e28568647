/*
 * Builds a temporary storage folder that holds two encrypted project files with their data and
 * resource folders, and grants it as a documents tree URI. The tests check three things: that
 * SketchwareUtil reports the project list through a NotificationCenter event, that ProjectManager
 * exports a project to a zip with an index.json and imports it again under id 606, and the
 * import's error messages. project, write, read and zip lay out files under the .sketchware
 * folder. importProject turns the listener's two callbacks into one string that it waits for.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.syrevex.app.ui.models.SketchwareProject;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.ProjectManager;
import in.syrevex.app.utils.SketchwareUtil;
import in.syrevex.app.utils.UsefulDocumentFile;
import stubs.device.DeviceStandIns;
import stubs.device.StorageDocumentsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Job 10: the .sketchware folder granted through the documents stand-in; listing, export, import.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class SketchwareProjectsTest {

    /**
     * Root of the temporary storage registered in setUp. The .sketchware folder and the Documents
     * export folder both sit under it.
     */
    private File storage;
    private File sketchware;
    /**
     * Tree URI for the primary volume's .sketchware folder. savePermission stores it, and the
     * import fails with "Permission denied" until it has been saved.
     */
    private final Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, "primary:.sketchware");

    @Before
    public void setUp() throws Exception {
        storage = Files.createTempDirectory("storage").toFile();
        DeviceStandIns.register(storage);
        sketchware = new File(storage, ".sketchware");
        // Two valid projects, 601 and 605. Folder 603 has no project file and folder draft is not
        // a numeric id, and the listing test expects neither to be counted.
        project(601, "Alpha");
        project(605, "Beta");
        write("mysc/list/603/notes.txt", "a folder without a project file");
        write("mysc/list/draft/project", "not a project id");
        // Data, nested data, icon and image files for 605. Export must pack them and import must
        // copy them under the new id.
        write("data/605/file.json", "{\"a\":1}");
        write("data/605/sub/layout.xml", "<x/>");
        write("resources/icons/605/icon.png", "PNG605");
        write("resources/images/605/pic.png", "PIC");
    }

    @Test
    public void permissionThenProjectsNewestFirst() throws Exception {
        SketchwareUtil util = SketchwareUtil.getInstance(MyApplication.applicationContext);
        // Fresh storage has no saved grant.
        assertFalse(util.permissionGranted());
        util.savePermission(tree);
        assertTrue(util.permissionGranted());

        AtomicReference<List<SketchwareProject>> loaded = new AtomicReference<>();
        // The list arrives as the first argument of projectFilesDidLoad. The observer is added
        // before refresh so the event cannot be missed, and removed afterwards so it does not
        // outlive the test.
        NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> loaded.set((List<SketchwareProject>) args[0]);
        NotificationCenter.getInstance().addObserver(observer, NotificationCenter.projectFilesDidLoad);
        util.refresh(MyApplication.applicationContext, null);
        Ui.waitFor(() -> loaded.get() != null);
        NotificationCenter.getInstance().removeObserver(observer, NotificationCenter.projectFilesDidLoad);

        List<SketchwareProject> projects = loaded.get();
        // Only 601 and 605 count. 605 (Beta) sorts before 601.
        assertEquals(2, projects.size());
        assertEquals("Beta", projects.get(0).getAppName());
        assertEquals(601, projects.get(1).getId());
        Uri icon = Uri.parse(projects.get(0).getIcon());
        // The icon is a document URI inside the granted tree, not a file path. Its document id is
        // the tree's id followed by the relative path.
        assertEquals("primary:.sketchware/resources/icons/605/icon.png", DocumentsContract.getDocumentId(icon));
        assertTrue(UsefulDocumentFile.fromUri(MyApplication.applicationContext, icon).exists());
    }

    @Test
    public void exportThenImportUnderNextId() throws Exception {
        SketchwareUtil.getInstance(MyApplication.applicationContext).savePermission(tree);
        // Id 606 is the id the import takes, so this file checks that the import clears that
        // folder before copying.
        write("data/606/stale.txt", "left by an earlier project 606");

        AtomicReference<String> path = new AtomicReference<>();
        // The export calls back with the path of the written zip.
        ProjectManager.exportProject(605, path::set);
        Ui.waitFor(() -> path.get() != null);
        File zip = new File(path.get());
        // The zip is named after the app name, under the Exports folder in Documents.
        assertEquals(new File(storage, "Documents/Sketchware Projects/Exports/Beta.zip"), zip);
        try (ZipFile archive = new ZipFile(zip)) {
            // index.json has a data field whose value is itself a JSON string of entries, so it is
            // parsed twice. The TreeSet gives the distinct entry types in sorted order.
            Map<String, String> index = new Gson().fromJson(new InputStreamReader(archive.getInputStream(archive.getEntry("index.json"))), HashMap.class);
            TreeSet<String> types = new TreeSet<>();
            for (Map<String, String> entry : (List<Map<String, String>>) new Gson().fromJson(index.get("data"), ArrayList.class)) {
                types.add(entry.get("type"));
            }
            assertEquals("[data, dir, icons, images, project]", types.toString());
        }

        // The same zip imports under 606, the id after 605, with data, nested data, icon and image
        // copied.
        assertEquals("ok", importProject(zip));
        assertEquals("{\"a\":1}", read("data/606/file.json"));
        assertEquals("<x/>", read("data/606/sub/layout.xml"));
        assertFalse(new File(sketchware, "data/606/stale.txt").exists());
        assertEquals("PNG605", read("resources/icons/606/icon.png"));
        assertEquals("PIC", read("resources/images/606/pic.png"));
        // The imported project is the first entry of getProjectsR.
        SketchwareProject imported = ProjectManager.getProjectsR().get(0);
        assertEquals(606, imported.getId());
        assertEquals("Beta", imported.getAppName());
    }

    @Test
    public void importFailures() throws Exception {
        File zip = new File(storage, "Download/p.zip");
        // A zip whose only entry is not index.json.
        zip(zip, "0", "no index");
        // Without a saved grant the import fails before the archive's content is judged: the same
        // zip gives a different message once the grant is saved.
        assertEquals("An error has occurred: Permission denied", importProject(zip));

        SketchwareUtil.getInstance(MyApplication.applicationContext).savePermission(tree);
        assertEquals("Project is corrupt: Project contains invalid index.json", importProject(zip));
        zip(zip, "index.json", "{\"version\":\"368\"}");
        // An index without a data field counts as empty project files.
        assertEquals("Project is corrupt: Project files are empty", importProject(zip));
        // An entry that the index lists but the archive lacks fails the import.
        zip(zip, "index.json", "{\"data\":\"[{\\\"id\\\":\\\"0\\\",\\\"name\\\":\\\"file.json\\\",\\\"type\\\":\\\"data\\\"}]\"}");
        assertTrue(importProject(zip).startsWith("An error has occurred: "));
    }

    /**
     * Runs ProjectManager.importProject and waits, up to Ui.waitFor's timeout, for either
     * callback. Success becomes "ok" and an error becomes its message.
     */
    private static String importProject(File zip) {
        AtomicReference<String> result = new AtomicReference<>();
        ProjectManager.importProject(zip.getPath(), new ProjectManager.ResultListener() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onError(String errorMessage) {
                result.set(errorMessage);
            }
        });
        Ui.waitFor(() -> result.get() != null);
        return result.get();
    }

    private void project(int id, String name) {
        File file = new File(sketchware, "mysc/list/" + id + "/project");
        file.getParentFile().mkdirs();
        // Project files are written encrypted. The JSON carries the id as sc_id and the name as
        // my_app_name.
        ProjectManager.encryptProject("{\"sc_id\":\"" + id + "\",\"my_app_name\":\"" + name + "\"}", file.getPath());
    }

    private void write(String path, String text) throws Exception {
        File file = new File(sketchware, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(sketchware, path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Each call overwrites the zip with one single entry.
     */
    private static void zip(File zip, String name, String text) throws Exception {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
