/*
 * Lists, imports and exports encrypted projects kept in a shared folder tree. On Android R and
 * above it reaches that tree through Storage Access Framework document URIs, and on older versions
 * through plain File paths. The list, data, resources and mysc folder URIs are found by display
 * name once, then cached in the "mainconfig" preferences so later calls skip the query. Import
 * unzips an archive, reads index.json and copies each entry into the data, list or resources
 * folder under a new id. Export walks the same folders, copies every file into a private temp
 * folder named by position, writes index.json, zips it and publishes the zip to shared Documents.
 * Project files are AES/CBC-encrypted JSON, which decrypt and encryptProject turn to and from
 * text.
 */
package in.syrevex.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.FileUtil;
import in.syrevex.app.MyApplication;
import in.syrevex.app.exception.CorruptProjectException;
import in.syrevex.app.ui.models.SketchwareProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProjectManager {
	/**
	 * Each name is both a folder under the resources tree and the "type" value of an index.json
	 * entry. Import, export and deleteResourceFolders all loop over this array, so adding a name
	 * here adds a resource kind to all three.
	 */
	public static String[] RESOURCES = {
			"icons",
			"images",
			"sounds",
			"fonts"
	};

	/**
	 * Scans the list folder for subfolders whose names are all digits, parses each name as the
	 * project id and loads it through getProject. Entries that are not numeric folders, or whose
	 * project cannot be read, are logged and skipped rather than failing the whole scan.
	 */
	public static List<SketchwareProject> getProjects() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			throw new RuntimeException("getProjects() should not be called on Android R and above, consider using getProjectsR() instead");
		}
		FileLog.d("Starting project refresh");
		List<SketchwareProject> projects = new ArrayList<>();
		File directory = new File(FileUtil.getExternalStorageDir() + "/.sketchware/mysc/list");

		if (!directory.exists()) {
			FileLog.w("Sketchware project list is empty, returning an empty list");
			return projects;  // Returns an empty list
		}

		File[] directories = directory.listFiles();

		if (directories == null) {
			FileLog.w("mysc list is empty, returning an empty list");

			return projects;
		}

		for (File dir : directories) {
			if (dir.isDirectory() && dir.getName().matches("\\d+")) {
				SketchwareProject project = getProject(Integer.parseInt(dir.getName()));

				if (project != null) {
					projects.add(project);
				} else {
					FileLog.e("Skipping project at directory: " + dir.getPath() + " project config doesn't exist.");
				}
			} else {
				FileLog.e("File " + dir.getName() + " is not a directory or isn't a number, skipping");
			}
		}

		// Sorts by descending id, so ids 601, 603, 602 come back as 603, 602, 601.
		Collections.sort(projects, (p1, p2) -> Integer.compare(p2.getId(), p1.getId()));

		return projects;
	}

	private static ContentResolver getContentResolver() {
		return MyApplication.applicationContext.getContentResolver();
	}

	/**
	 * For each numeric subfolder in the list tree, this reads the project through getProjectR(Uri)
	 * and attaches a computed icon URI. It returns an empty list when the list URI is unknown or
	 * the folder no longer exists, so callers never get null.
	 */
	public static List<SketchwareProject> getProjectsR() {
		FileLog.d("Starting project refresh with scoped storage.");
		ContentResolver contentResolver = getContentResolver();
		String displayName;
		List<SketchwareProject> projects = new ArrayList<>();

		Uri listUri = getListUri();
		if (listUri == null) {
			return projects;
		}

		boolean exists = UsefulDocumentFile.fromUri(MyApplication.applicationContext, listUri).exists();
		if (!exists) return projects;

		Cursor cursor = contentResolver.query(listUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				String resourcesUri = String.valueOf(getResourcesUri());
				do {
					// A row counts as a project only if its MIME type is the directory type and
					// its display name is all digits. Anything else only logs a warning.
					boolean isDirectory = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)).equals(DocumentsContract.Document.MIME_TYPE_DIR);
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					if (isDirectory && displayName.matches("\\d+")) {
						Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(listUri, cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)));
						try {
							SketchwareProject sc = getProjectR(uri);
							if (sc != null) {
								// The icon document id is built by string editing. "/children" is
								// stripped from the cached resources URI, then
								// "%2Ficons%2F603%2Ficon.png" is appended for id 603, where %2F is
								// an encoded '/'. This relies on document ids being
								// slash-separated paths. The icon is not checked for existence
								// here, unlike in getIcon.
								Uri resolvedUri = Uri.parse(resourcesUri.replace("/children", "").concat("%2Ficons%2F").concat(String.valueOf(sc.getId())).concat("%2Ficon.png"));
								sc.setIconUri(DocumentsContract.buildDocumentUriUsingTree(resolvedUri, DocumentsContract.getDocumentId(resolvedUri)));
								projects.add(sc);
							}
						} catch (FileNotFoundException e) {
							FileLog.e("Project could not be found: " + displayName);
						}
					} else {
						FileLog.w("mysc list folder contains unnecessary files");
					}
				} while (cursor.moveToNext());
			}

			cursor.close();
		}

		// Newest-first order is what importProjectInternal relies on: it takes element 0 as the
		// highest existing id.
		Collections.sort(projects, (p1, p2) -> Integer.compare(p2.getId(), p1.getId()));

		return projects;
	}

	/**
	 * The uri is the children URI of one project folder. Directory rows are skipped, and the first
	 * file named exactly "project" is decrypted and parsed into a SketchwareProject. It returns
	 * null when there is no such file, or when reading, decrypting or parsing fails.
	 */
	private static SketchwareProject getProjectR(Uri uri) throws FileNotFoundException {
		String displayName;
		String[] args = {
				DocumentsContract.Document.COLUMN_DISPLAY_NAME,
				DocumentsContract.Document.COLUMN_DOCUMENT_ID,
				DocumentsContract.Document.COLUMN_MIME_TYPE
		};
		ContentResolver contentResolver = getContentResolver();

		Cursor cursor = contentResolver.query(uri, args, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					boolean isDirectory = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)).equals(DocumentsContract.Document.MIME_TYPE_DIR);
					if (isDirectory) {
						FileLog.w("Project list directory contains unnecessary files.");
					} else if (displayName.equals("project")) {
						Uri uri2 = DocumentsContract.buildChildDocumentsUriUsingTree(uri, cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)));

						InputStream inputStream = contentResolver.openInputStream(uri2);
						try {
							// decrypt(InputStream) catches its own errors and returns null, so a
							// bad file reaches Gson as null text rather than raising the crypto
							// exceptions listed below.
							String sc = ProjectManager.decrypt(inputStream);
							inputStream.close();

							SketchwareProject project = new Gson().fromJson(sc, SketchwareProject.class);
							// The cursor is closed here because this return skips the close after
							// the loop.
							cursor.close();
							return project;
						} catch (NoSuchPaddingException | NoSuchAlgorithmException |
						         InvalidAlgorithmParameterException | InvalidKeyException | IOException |
						         BadPaddingException | IllegalBlockSizeException e) {
							FileLog.e("Unknown error has occured while decrypting the project: " + displayName);
						} catch (JsonSyntaxException e) {
							FileLog.e("Corrupted project file: " + displayName);

						} catch (NullPointerException e) {
							FileLog.e(e);

						}
					}
				} while (cursor.moveToNext());
			}

			cursor.close();
		}

		return null;
	}

	/**
	 * Returns false without touching storage when no tree URI has been stored under
	 * "sketchwareUri". Otherwise it requires the stored folder to be both readable and writable.
	 */
	public static boolean permissionGranted() {
		String sketchwareUriString = getPreferences().getString("sketchwareUri", null);
		if (sketchwareUriString == null) return false;
		Uri sketchwareUri = Uri.parse(sketchwareUriString); // This is the sketchware dir URI
		UsefulDocumentFile df = UsefulDocumentFile.fromUri(MyApplication.applicationContext, sketchwareUri);

		return df.canWrite() && df.canRead();
	}

	/**
	 * Runs the import on Utilities.globalQueue. Success is posted to the UI thread, but onError is
	 * called directly on the queue's thread, so a listener that touches views must switch threads
	 * itself. Error messages are grouped by kind: I/O or null errors, a CorruptProjectException,
	 * or anything else.
	 */
	public static void importProject(String filePath, ResultListener listener) {
		Utilities.globalQueue.postRunnable(() -> {
			try {
				importProjectInternal(filePath);
				AndroidUtilities.runOnUIThread(listener::onSuccess);
			} catch (IOException | NullPointerException e) {
				listener.onError("An error has occurred: " + e.getMessage());
			} catch (CorruptProjectException e) {
				listener.onError("Project is corrupt: " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				listener.onError("Unknown error has occurred: " + e.getMessage());
			}
		});
	}

	/**
	 * Imports the archive at filePath as a new project. The order matters: pick an id, clear any
	 * old data and resource folders for that id, then copy each index entry by type. The temp
	 * folder is removed even when a copy fails. It throws IOException when the stored tree is not
	 * readable and writable.
	 */
	public static void importProjectInternal(String filePath) throws Exception {
		if (!permissionGranted()) {
			throw new IOException("Permission denied");
		}

		int newId;
		// The new id is one more than the highest id that loaded. With projects 603 and 602 it is
		// 604; with none it is 601. Only projects that loaded are counted, so the chosen id can
		// still match existing folders, which the deletions below clear first.
		List<SketchwareProject> projects = getProjectsR();
		if (projects.isEmpty()) {
			newId = 601;
		} else {
			newId = projects.get(0).getId() + 1;
		}

		Uri sketchwareDataUri = getDataUri(); // This URI has children
		Log.d("ProjectManager", "Sketchware DATA Uri: " + sketchwareDataUri);

		// Turns the data children URI into the document URI of data/<newId>. For example
		// ".../document/X/children" becomes ".../document/X%2F604". Files of type "data" are later
		// created inside this computed URI.
		Uri newUri = Uri.parse(String.valueOf(sketchwareDataUri).replace("/children", "").concat("%2F").concat(String.valueOf(newId)));
		newUri = DocumentsContract.buildDocumentUriUsingTree(newUri, DocumentsContract.getDocumentId(newUri));
		Log.d("ProjectManager", "Sketchware data uri for project id " + newId + " : " + sketchwareDataUri);

		// Find existing data folder and delete
		UsefulDocumentFile oldDataFolder = UsefulDocumentFile.fromUri(MyApplication.applicationContext, newUri);
		Log.d("ProjectManager", "Deleting data folder");
		// A failed delete is only logged. The import goes on and creates the folder anyway.
		try {
			if (oldDataFolder.exists())
				DocumentsContract.deleteDocument(getContentResolver(), newUri);
		} catch (Exception e) {
			Log.d("ProjectManager", "Failed to delete file", e);
		}
		// Files of type "dir" are copied into the folder actually created here, not into the
		// computed newUri.
		UsefulDocumentFile udf = UsefulDocumentFile.fromUri(MyApplication.applicationContext, sketchwareDataUri).createDirectory(String.valueOf(newId));
		Uri newDataUri = udf.getUri();
		Log.d("ProjectManager", "New folder created, Uri: " + newDataUri);

		Log.d("ProjectManager", "Extracting project files");
		ZipUtil.unzip(filePath);

		// The following steps read the extracted entries from a "temp" folder beside the archive.
		// For example "/a/b/p.zip" gives "/a/b/temp/". filePath must contain a '/', or substring
		// throws.
		String tempPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/temp/";

		HashMap<String, String> index;
		List<HashMap<String, String>> files;
		Log.d("ProjectManager", "Starting to copy project files");
		// index.json is a flat string map. Its "data" value is itself a JSON string holding the
		// entry list, matching what exportProjectInternal writes, so parsing takes two steps.
		index = new Gson().fromJson(FileUtil.readFile(tempPath + "index.json"), new TypeToken<HashMap<String, String>>() {

		}.getType());
		if (index == null || index.isEmpty()) {
			throw new CorruptProjectException("Project contains invalid index.json");
		}
		files = new Gson().fromJson(index.get("data"), new TypeToken<ArrayList<HashMap<String, String>>>() {

		}.getType());
		if (files == null || files.isEmpty()) {
			throw new CorruptProjectException("Project files are empty");
		}

		Uri resourcesUri = getResourcesUri();
		// Clears resources/<type>/<newId> for every resource type, so files left from an earlier
		// project with the same id do not mix with the imported ones.
		deleteResourceFolders(newId);

		IOException copyError = null;
		try {
			for (HashMap<String, String> map : files) {
				if (map == null) {
					continue;
				}
				// A missing "type" becomes the text "null", which falls to default, matches no
				// resource name, and so skips the entry.
				switch (String.valueOf(map.get("type"))) {
					case "data":
						// resolveTempFile maps the entry's "id" to a file inside the temp folder
						// and rejects ids that would point outside it.
						copyFile(resolveTempFile(tempPath, map.get("id")), newUri, map.get("name"));
						break;
					case "dir":
						copyDirectory(resolveTempFile(tempPath, map.get("id")), newDataUri, map.get("name"));
						break;
					// Replaces list/<newId> with a fresh folder. The temp project file is
					// decrypted, its sc_id set to the new id as a string such as "604", then
					// re-encrypted in place before it is copied. An existing folder that cannot be
					// deleted is ignored.
					case "project": {
						Uri uri = getListUri();

						if (uri == null) {
							throw new CorruptProjectException("Please create at least one sketchware project first");
						}

						Uri newUri2 = Uri.parse(String.valueOf(uri).replace("/children", "").concat("%2F").concat(String.valueOf(newId)));
						newUri2 = DocumentsContract.buildDocumentUriUsingTree(newUri2, DocumentsContract.getDocumentId(newUri2));

						boolean exists = UsefulDocumentFile.fromUri(MyApplication.applicationContext, newUri2).exists();
						if (exists) {
							try {
								DocumentsContract.deleteDocument(getContentResolver(), newUri2);
							} catch (Exception ignored) {
							}
						}

						newUri2 = DocumentsContract.createDocument(getContentResolver(), uri, DocumentsContract.Document.MIME_TYPE_DIR, String.valueOf(newId));

						//Changing the id in the project to the generated id
						File projectFile = resolveTempFile(tempPath, map.get("id"));
						// A project file that fails to decrypt gives null here. Gson then returns
						// null and the put below throws NullPointerException, which importProject
						// reports as an error.
						String content = decrypt(projectFile.getPath());
						HashMap<String, Object> projectJson = new Gson().fromJson(content, new TypeToken<HashMap<String, Object>>() {
						}.getType());
						projectJson.put("sc_id", String.valueOf(newId));
						encryptProject(new Gson().toJson(projectJson), projectFile.getPath());

						copyFile(projectFile, newUri2, map.get("name"));
						break;
					}
					default:
						// Resource entries go to resources/<type>/<newId>/<name>, with each
						// missing folder level created first. For example type "icons" and id 604
						// give resources/icons/604/icon.png.
						for (String resource : RESOURCES) {
							if (String.valueOf(map.get("type")).equals(resource)) {
								Uri uri = Uri.parse(String.valueOf(resourcesUri).replace("/children", "").concat("%2F").concat(resource));
								uri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getDocumentId(uri));

								boolean exists = UsefulDocumentFile.fromUri(MyApplication.applicationContext, uri).exists();
								if (!exists) {
									// When the type folder is created, uri is replaced with the
									// returned URI so the id folder below is created inside it.
									uri = DocumentsContract.createDocument(getContentResolver(), resourcesUri, DocumentsContract.Document.MIME_TYPE_DIR, resource);
								}
								Uri photoUri = Uri.parse(String.valueOf(resourcesUri).replace("/children", "").concat("%2F").concat(resource).concat("%2F").concat(String.valueOf(newId)));
								photoUri = DocumentsContract.buildDocumentUriUsingTree(photoUri, DocumentsContract.getDocumentId(photoUri));

								boolean exists2 = UsefulDocumentFile.fromUri(MyApplication.applicationContext, photoUri).exists();
								if (!exists2) {
									photoUri = DocumentsContract.createDocument(getContentResolver(), uri, DocumentsContract.Document.MIME_TYPE_DIR, String.valueOf(newId));
								}

								copyFile(resolveTempFile(tempPath, map.get("id")), photoUri, map.get("name"));
							}
						}
						break;
				}
			}
		} catch (IOException e) {
			// Only IOException is caught, so the temp folder below is still deleted before the
			// error is rethrown. Other exceptions leave this method before the cleanup.
			Log.e("ProjectManager", "Error copying file " + e.getMessage());
			copyError = e;
		}
		// The extracted files are removed once the loop ends, whether or not every copy worked. A
		// failed copy then fails the import.
		File tempdir = new File(tempPath);
		if (tempdir.exists()) {
			FileUtil.deleteRecursive(tempdir);
		}
		if (copyError != null) {
			throw copyError;
		}
	}

	public static void importProjectInternalR(String filePath) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * Both paths are made canonical before the prefix check, so ".." and links are resolved first.
	 * With base "/x/temp", id "3" gives "/x/temp/3" and is accepted. "../a" gives "/x/a" and an
	 * empty id gives "/x/temp" itself; both fail the check and throw IOException.
	 */
	private static File resolveTempFile(String tempPath, String id) throws IOException {
		File base = new File(tempPath).getCanonicalFile();
		File file = new File(base, String.valueOf(id)).getCanonicalFile();
		if (!file.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid file id: " + id);
		}
		return file;
	}

	/**
	 * For each resource type, this makes sure resources/<type> exists and deletes
	 * resources/<type>/<id> if present. Each type has its own catch, so a failure on one type does
	 * not stop the others.
	 */
	private static void deleteResourceFolders(int id) {
		Uri resourcesUri = getResourcesUri();

		for (String resource : RESOURCES) {
			try {
				Uri uri = Uri.parse(String.valueOf(resourcesUri).replace("/children", "").concat("%2F").concat(resource));
				uri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getDocumentId(uri));

				boolean exists = UsefulDocumentFile.fromUri(MyApplication.applicationContext, uri).exists();
				if (!exists) {
					DocumentsContract.createDocument(getContentResolver(), resourcesUri, DocumentsContract.Document.MIME_TYPE_DIR, resource);
				}
				Uri photoUri = Uri.parse(resourcesUri.toString().replace("/children", "").concat("%2F").concat(resource).concat("%2F").concat(String.valueOf(id)));
				photoUri = DocumentsContract.buildDocumentUriUsingTree(photoUri, DocumentsContract.getDocumentId(photoUri));
				boolean exists2 = UsefulDocumentFile.fromUri(MyApplication.applicationContext, photoUri).exists();
				if (exists2) {
					UsefulDocumentFile.fromUri(MyApplication.applicationContext, photoUri).delete();
				}
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Returns document URIs for every child of a children URI. It returns null rather than an
	 * empty array when directoryUri is null, and exportProjectInternal checks for that.
	 */
	public static Uri[] listFiles(Uri directoryUri) {
		ArrayList<Uri> list = new ArrayList<>();
		String displayName, documentId;
		if (directoryUri == null) {
			return null;
		}
		Cursor cursor = getContentResolver().query(directoryUri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_DOCUMENT_ID,}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					list.add(DocumentsContract.buildDocumentUriUsingTree(directoryUri, documentId));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return list.toArray(new Uri[0]);
	}

	/**
	 * Returns the first child whose display name equals fileName exactly, as a children URI. The
	 * result can therefore be passed straight back into findFile or listFiles to go one level
	 * deeper, as getIcon does. It returns null when nothing matches or directoryUri is null.
	 */
	public static Uri findFile(Uri directoryUri, String fileName) {
		if (directoryUri == null) {
			return null;
		}
		String displayName, documentId;
		Cursor cursor = getContentResolver().query(directoryUri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_DOCUMENT_ID,}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					if (displayName.equals(fileName)) {
						Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(directoryUri, documentId);
						cursor.close();
						return uri;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return null;
	}

	/**
	 * A cached "myscListUri" is returned without checking that it still exists. Otherwise the
	 * "list" child of the mysc folder is searched for and its URI cached. It returns null when the
	 * mysc folder is unknown or has no "list" child.
	 */
	public static Uri getListUri() {
		String listPath = getPreferences().getString("myscListUri", null);

		if (listPath == null) {
			FileLog.w("Sketchware mysc list uri not found, finding one");
			ContentResolver contentResolver = getContentResolver();
			String displayName, documentId;

			Uri myscUri = getMyscUri();
			String[] args = {
					DocumentsContract.Document.COLUMN_DISPLAY_NAME,
					DocumentsContract.Document.COLUMN_DOCUMENT_ID,
			};
			if (myscUri == null) {
				return null;
			}

			Cursor cursor = contentResolver.query(myscUri, args, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
						documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
						if (displayName.equals("list")) {
							Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(myscUri, documentId);
							getPreferences().edit().putString("myscListUri", String.valueOf(uri)).apply();
							cursor.close();
							return uri;
						}
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} else {
			return Uri.parse(listPath);
		}
		return null;
	}

	/**
	 * Same lookup pattern as getMyscUri, but for the "resources" child of the root of the granted
	 * tree. Here commit writes the cache synchronously, where the sibling lookups use apply.
	 */
	public static Uri getResourcesUri() {
		String resourcesUri = getPreferences().getString("resourcesUri", null);
		if (resourcesUri != null) {
			return Uri.parse(resourcesUri);
		}
		ContentResolver contentResolver = getContentResolver();
		String displayName, documentId;

		String sketchwareUri = getPreferences().getString("sketchwareUri", null);
		if (sketchwareUri == null) {
			return null;
		}
		Uri uri3 = Uri.parse(sketchwareUri);
		// The stored tree URI points at the granted root. getTreeDocumentId plus
		// buildChildDocumentsUriUsingTree makes the URI that lists the root's children.
		Uri uri2 = DocumentsContract.buildChildDocumentsUriUsingTree(uri3, DocumentsContract.getTreeDocumentId(uri3));
		Cursor cursor = contentResolver.query(uri2, new String[]{
				DocumentsContract.Document.COLUMN_DISPLAY_NAME,
				DocumentsContract.Document.COLUMN_DOCUMENT_ID,
		}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					if (displayName.equals("resources")) {
						Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(uri2, documentId);

						getPreferences().edit().putString("resourcesUri", String.valueOf(uri)).commit();
						cursor.close();
						return uri;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return null;
	}

	/**
	 * Walks resources, then icons, then the <scId> folder, and returns the document URI of a child
	 * named "icon.png". A zero-size icon counts as missing and returns null, as does any missing
	 * level.
	 */
	@SuppressLint("Range")
	public static Uri getIcon(int scId) {
		Uri iconsUri = findFile(getResourcesUri(), "icons"); // /icons
		Uri scIconUri = findFile(iconsUri, String.valueOf(scId)); // /icons/xxx
		if (scIconUri == null) {
			FileLog.d("Uri is null, skipping icon for project id " + scId);
			return null;
		}

		String displayName, documentId;

		String[] projection = {
				DocumentsContract.Document.COLUMN_DISPLAY_NAME,
				DocumentsContract.Document.COLUMN_DOCUMENT_ID,
				DocumentsContract.Document.COLUMN_SIZE
		};

		Cursor cursor = getContentResolver().query(scIconUri, projection, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					if (displayName.equals("icon.png")) {
						long documentSize = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE));
						if (documentSize == 0) {
							cursor.close();
							return null;
						}
						Uri iconUri = DocumentsContract.buildDocumentUriUsingTree(scIconUri, documentId);
						FileLog.d("Found icon uri for project id " + scId + "\n + Uri: " + iconUri);
						cursor.close();
						return iconUri;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return null;
	}

	/**
	 * Returns the cached "myscUri" if present. Otherwise it finds the root child named "mysc",
	 * caches its children URI and returns it, or returns null when there is no stored tree or no
	 * such child.
	 */
	public static Uri getMyscUri() {
		String androidUri = getPreferences().getString("myscUri", null);
		if (androidUri != null) {
			return Uri.parse(androidUri);
		}
		ContentResolver contentResolver = getContentResolver();
		String displayName, documentId;

		String sketchwareUri = getPreferences().getString("sketchwareUri", null);
		if (sketchwareUri == null) {
			return null;
		}
		Uri uri3 = Uri.parse(sketchwareUri);
		Uri uri2 = DocumentsContract.buildChildDocumentsUriUsingTree(uri3, DocumentsContract.getTreeDocumentId(uri3));
		Cursor cursor = contentResolver.query(uri2, new String[]{
				DocumentsContract.Document.COLUMN_DISPLAY_NAME,
				DocumentsContract.Document.COLUMN_DOCUMENT_ID,
		}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					if (displayName.equals("mysc")) {
						Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(uri2, documentId);
						getPreferences().edit().putString("myscUri", String.valueOf(uri)).apply();
						cursor.close();
						return uri;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return null;
	}

	/**
	 * Unlike the other lookups, this one creates a "data" folder under the stored tree when none
	 * exists. The created folder's URI is returned without caching, so the next call searches
	 * again.
	 */
	public static Uri getDataUri() {
		String androidUri = getPreferences().getString("sketchwareData", null);
		if (androidUri != null) {
			return Uri.parse(androidUri);
		}
		ContentResolver contentResolver = getContentResolver();
		String displayName, documentId;

		String sketchwareUri = getPreferences().getString("sketchwareUri", null);
		if (sketchwareUri == null) {
			return null;
		}
		Uri uri3 = Uri.parse(sketchwareUri);
		Uri uri2 = DocumentsContract.buildChildDocumentsUriUsingTree(uri3, DocumentsContract.getTreeDocumentId(uri3));
		Cursor cursor = contentResolver.query(uri2, new String[]{
				DocumentsContract.Document.COLUMN_DISPLAY_NAME,
				DocumentsContract.Document.COLUMN_DOCUMENT_ID
		}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
					documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
					if (displayName.equals("data")) {
						Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(uri2, documentId);

						getPreferences().edit().putString("sketchwareData", String.valueOf(uri)).apply();
						cursor.close();
						return uri;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return UsefulDocumentFile.fromUri(MyApplication.applicationContext, Uri.parse(sketchwareUri)).createDirectory("data").getUri();
	}

	/**
	 * importProject posts onSuccess to the UI thread but calls onError on the worker thread.
	 */
	public interface ResultListener {
		void onSuccess();

		void onError(String errorMessage);
	}

	/**
	 * "mainconfig" holds the granted tree URI under "sketchwareUri" and the cached folder URIs
	 * under "myscUri", "myscListUri", "resourcesUri" and "sketchwareData".
	 */
	private static SharedPreferences getPreferences() {
		return MyApplication.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
	}

	private static SharedPreferences getCachePreferences() {
		return MyApplication.applicationContext.getSharedPreferences("cache", Context.MODE_PRIVATE);
	}

	/**
	 * Finds list/<scId>/project with two findFile steps and decrypts it. Any missing level, read
	 * error or decode failure ends as null, because the null URI makes openInputStream throw and
	 * the broad catch turns that into null.
	 */
	public static SketchwareProject getProjectR(int scId) {
		Uri listUri = findFile(getListUri(), String.valueOf(scId));
		Uri path = findFile(listUri, "project");
		try {
			ContentResolver contentResolver = getContentResolver();

			final InputStream inputStream = contentResolver.openInputStream(path);
			final String sc = decrypt(inputStream);
			inputStream.close();

			if (sc == null) {
				return null;
			}

			return new Gson().fromJson(sc, SketchwareProject.class);
		} catch (Exception e) {
			return null;
		}
	}

	// For old devices
	public static SketchwareProject getProject(int scId) {
		// Reads the project file straight from external storage for versions without scoped
		// storage. It returns null when the file is missing or cannot be decrypted or parsed.
		File path = new File(Environment.getExternalStorageDirectory(), ".sketchware/mysc/list/" + scId + "/project");

		if (!path.exists()) return null;

		try {
			String sc = decrypt(path.getAbsolutePath());
			return new Gson().fromJson(sc, SketchwareProject.class);
		} catch (Exception e) {
			return null;
		}
	}

	public static void exportProject(int projectId, SketchwareUtil.EndCallback callback) {
		// The whole export runs on Utilities.globalQueue. The callback is posted to the UI thread
		// at the end of exportProjectInternal.
		Utilities.globalQueue.postRunnable(() -> exportProjectInternal(projectId, callback));
	}

	@RequiresApi(api = 29)
	public static Uri checkIfUriExistOnPublicDirectory(Context ctx, String[] projection, String selection) {
		ContentResolver contentResolver = ctx.getContentResolver();

		// Searches the shared "external" Files collection with the caller's selection. The first
		// matching row's _ID is appended to the collection URI to give the content URI, or null
		// when no row matches.
		Uri uri = MediaStore.Files.getContentUri("external");

		Cursor cursor = contentResolver.query(uri, projection, selection, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				@SuppressLint("Range") long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));

				Uri uri1 = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);

				cursor.close();
				return uri1;
			}
			cursor.close();
		}

		return null;
	}

	/**
	 * Copies a file into the shared Files collection under the given relative path.
	 *
	 * @param file             file to copy
	 * @param dst_relative_dir relative path of the target directory
	 * @throws Exception
	 */
	private static void saveToFiles(File file, String dst_relative_dir) throws Exception {
		if (!file.exists()) {
			return;
		}

		// step 1: describe the file by DISPLAY_NAME and RELATIVE_PATH

		ContentValues values = new ContentValues();
		values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, dst_relative_dir);
		}


		values.put(MediaStore.Files.FileColumns.MIME_TYPE, "*/*");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// IS_PENDING keeps the entry hidden from other apps while the bytes are written, until
			// it is cleared below.
			values.put(MediaStore.Files.FileColumns.IS_PENDING, true);
		}

		// step 2 : check if uri of the file is exist or not
		String[] projection = new String[]{
				MediaStore.Files.FileColumns._ID,// 0
				MediaStore.Files.FileColumns.DISPLAY_NAME,
				MediaStore.Files.FileColumns.RELATIVE_PATH,
				MediaStore.Files.FileColumns.DATE_MODIFIED
		};

		String relativePath = Environment.DIRECTORY_DOCUMENTS + "/" + "Sketchware Projects/" + "Exports";
		// The selection matches the fixed Exports path with a trailing '/', not dst_relative_dir.
		// Single quotes in the file name are doubled to stay inside the SQL string literal, so
		// Bob's.zip becomes 'Bob''s.zip'.
		String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + "='" + relativePath + "/" + "' AND " + MediaStore.Files.FileColumns.DISPLAY_NAME + "='" + file.getName().replace("'", "''") + "'";

		Uri uri1 = null;
		// Below Q there is no lookup, so a new entry is always inserted, and RELATIVE_PATH and
		// IS_PENDING were never set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			uri1 = checkIfUriExistOnPublicDirectory(MyApplication.applicationContext, projection, selection);
		}


		// step 3 : insert into the content provider if it is not there yet,
		// update it otherwise.
		if (uri1 != null) {
			// Re-exporting under the same name reuses the existing entry. The "wt" mode below
			// truncates it, so old bytes do not remain after a shorter zip.
			MyApplication.applicationContext.getContentResolver().update(uri1, values, null, null);
		} else {
			uri1 = MyApplication.applicationContext.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
		}

		if (uri1 != null) {
			try {
				// copyFile closes both streams, so the bytes are written before the entry shows.
				copyFile(file, MyApplication.applicationContext.getContentResolver().openOutputStream(uri1, "wt"));

				values.put(MediaStore.Files.FileColumns.IS_PENDING, false);
				MyApplication.applicationContext.getContentResolver().update(uri1, values, null, null);

			} catch (Exception e) {
				FileLog.e(e);
				throw e;
			}
		}
	}

	/**
	 * Packs one project into a zip. Every data file, resource file and the project file is copied
	 * into a private temp folder, each named by its position in the list. The index records that
	 * position as "id" with the original name and type. With two data files, one icon and the
	 * project file, the temp files are "0" to "3".
	 */
	public static void exportProjectInternal(int scId, SketchwareUtil.EndCallback callback) {
		Uri[] dataFiles;
		List<HashMap<String, String>> files = new ArrayList<>();
		List<HashMap<String, String>> indexEntries = new ArrayList<>();

		String tmpDir = FileUtil.getPackageDataDir(MyApplication.applicationContext) + "/PROJECTS/temp/temp";

		// When the project has no data folder, findFile returns null and listFiles(null) returns
		// null, so the loop is skipped.
		dataFiles = listFiles(findFile(getDataUri(), scId + ""));
		if (dataFiles != null) {
			for (Uri f : dataFiles) {
				UsefulDocumentFile f2 = UsefulDocumentFile.fromUri(MyApplication.applicationContext, f);
				if (!f2.isDirectory()) {
					HashMap<String, String> map = new HashMap<>();
					map.put("path", f2.getUri().toString());
					map.put("name", f2.getName());
					map.put("type", "data");
					files.add(map);
				} else {
					HashMap<String, String> map = new HashMap<>();
					map.put("path", f2.getUri().toString());
					map.put("name", f2.getName());
					map.put("type", "dir");
					files.add(map);
				}
			}
		}

		// Resource folders are addressed by string, such as "...%2Ficons%2F604". getDataFiles
		// returns nothing for a missing folder, and it flattens nested files with the resource
		// name as their type.
		String resourceUri = getResourcesUri().toString().replace("/children", "");

		for (String resource : RESOURCES) {
			Uri path = Uri.parse(resourceUri + "%2F" + resource + "%2F" + scId);

			UsefulDocumentFile f2 = UsefulDocumentFile.fromUri(MyApplication.applicationContext, path);
			files.addAll(getDataFiles(f2, resource));
		}

		// The project file itself is added last, as a single entry of type "project".
		Uri path = Uri.parse(getListUri().toString().replace("/children", "") + "%2F" + scId + "%2F" + "project");
		UsefulDocumentFile f2 = UsefulDocumentFile.fromUri(MyApplication.applicationContext, path);
		files.addAll(getDataFiles(f2, "project"));

		// copy project files to temp dir
		String tempDir = FileUtil.getPackageDataDir(MyApplication.applicationContext) + "/PROJECTS/temp/temp/";
		for (int i = 0; i < files.size(); i++) {
			HashMap<String, String> file = files.get(i);

			HashMap<String, String> map = new HashMap<>();
			map.put("name", file.get("name"));
			map.put("id", String.valueOf(i));
			map.put("type", file.get("type"));
			indexEntries.add(map);

			// Copy failures are only logged, so an index entry can still refer to a temp file that
			// is missing or partial.
			if (file.get("type").equals("dir")) {
				try {
					Uri uri = Uri.parse(file.get("path"));
					copyDirectory(uri, new File(tempDir + i));
				} catch (Exception e) {
					FileLog.e(e);
				}
			} else {
				try {
					File f = new File(tempDir, String.valueOf(i));
					f.getParentFile().mkdirs();
					f.createNewFile();
					copyFile(getContentResolver().openInputStream(Uri.parse(file.get("path"))), new FileOutputStream(f));
				} catch (Exception e) {
					FileLog.e(e);
				}
			}
			FileLog.d("Copying file " + FileUtil.getPackageDataDir(MyApplication.applicationContext) + "/PROJECTS/temp/temp/" + i);
		}

		// create index.json in temp

		HashMap<String, String> map = new HashMap<>();
		// The index stores a fixed version string, the user id, and the entry list serialized into
		// one JSON string under "data". importProjectInternal reads this back in two parsing
		// steps.
		map.put("version", "368");
		map.put("id", String.valueOf(UserConfig.getInstance().getId()));
		map.put("data", new Gson().toJson(indexEntries));
		String indexJson = new Gson().toJson(map);

		FileUtil.writeFile(tmpDir + "/index.json", indexJson);

		// zip temp dir into output dir
		final String projectFile = FileUtil.getPackageDataDir(MyApplication.applicationContext) + "/PROJECTS/" + getProjectR(scId).getAppName() + ".zip";
		File file = new File(projectFile);
		ZipUtil.zipFileAtPath(tmpDir, projectFile);

		boolean savedToDocuments = false;
		try {
			// Failures here are logged only. The zip in private storage is then reported below.
			saveToFiles(file, Environment.DIRECTORY_DOCUMENTS + "/" + "Sketchware Projects/" + "Exports");
			savedToDocuments = true;
		} catch (Exception e) {
			FileLog.w(e.getMessage() + "\n");
		}

		// The temp folder is deleted after zipping, whether or not the copy to Documents
		// succeeded.
		FileUtil.deleteFile(tmpDir);

		// On Q and above the file the user sees is the shared Documents copy, so that path is
		// reported once the copy is saved. Otherwise the private zip path is reported.
		if (savedToDocuments && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			AndroidUtilities.runOnUIThread(() -> callback.onPostExecute(fixPath(Environment.getExternalStorageDirectory().getAbsolutePath()) + Environment.DIRECTORY_DOCUMENTS + "/Sketchware Projects/Exports/" + file.getName()));
		} else {
			AndroidUtilities.runOnUIThread(() -> callback.onPostExecute(projectFile));
		}
	}

	/**
	 * Appends '/' only when it is missing, so "/storage/emulated/0" becomes "/storage/emulated/0/"
	 * and a path already ending in '/' is returned as it is.
	 */
	private static String fixPath(String filePath) {
		if (filePath.endsWith("/")) {
			return filePath;
		}
		return filePath + "/";
	}

	/**
	 * Recursively turns a document tree into flat entries with path, name and the given type. A
	 * missing path gives an empty list, and directories add only their files.
	 */
	private static List<HashMap<String, String>> getDataFiles(UsefulDocumentFile path, String type) {
		List<HashMap<String, String>> list = new ArrayList<>();

		if (!path.exists()) return list;
		if (path.isDirectory()) {
			UsefulDocumentFile[] files = path.listFiles();
			if (files == null) return list;

			for (UsefulDocumentFile f : files) {
				list.addAll(getDataFiles(f, type));
			}
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("path", path.getUri().toString());
			map.put("name", path.getName());
			map.put("type", type);
			list.add(map);
			FileLog.d("Adding " + path.getName() + " to export dir");
		}

		return list;
	}

	private static long copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
		final int BUFFER_SIZE = 8196;
		byte[] buffer = new byte[BUFFER_SIZE];
		long count = 0L;
		int n;
		// Both streams are opened by the callers for this copy alone, so they are closed here.
		try (inputStream; outputStream) {
			// Stops when read returns -1 at end of stream, and also on a 0 return. The count is
			// the total number of bytes written.
			while ((n = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, n);
				count += n;
			}
		}

		return count;
	}

	private static void copyFile(File input, OutputStream output) throws IOException {
		copyFile(new FileInputStream(input), output);
	}

	private static void copyFile(File input, Uri target, String name) throws IOException {
		Log.d("ProjectManager", "Copying file: " + input.getName());
		Uri uri = DocumentsContract.createDocument(getContentResolver(), target, "*/*", name);
		OutputStream output = getContentResolver().openOutputStream(uri);

		copyFile(new FileInputStream(input), output);
	}

	private static void copyDirectory(File source, Uri destination, String name) throws IOException {
		Log.d("ProjectManager", "Copying directory " + source);
		// The destination folder is created before listing. A source that is not a directory or
		// cannot be listed still leaves an empty folder behind.
		Uri createdFolder = DocumentsContract.createDocument(getContentResolver(), destination, DocumentsContract.Document.MIME_TYPE_DIR, name);

		File[] files = source.listFiles();
		if (files == null) {
			Log.d("ProjectManager", "Directory is empty, skipping copy");
			return;
		}

		for (File file : files) {
			if (file.isDirectory()) {
				copyDirectory(file, createdFolder, file.getName());
			} else {
				Log.d("ProjectManager", "Copying file from directory: " + file.getName());
				copyFile(file, createdFolder, file.getName());
			}
		}
	}

	/**
	 * Mirrors a document tree into local files under destination, creating subfolders as it
	 * recurses.
	 */
	private static void copyDirectory(Uri source, File destination) throws IOException {

		if (!destination.exists()) {
			destination.mkdirs();
		}

		UsefulDocumentFile file = UsefulDocumentFile.fromUri(MyApplication.applicationContext, source);
		UsefulDocumentFile[] files = file.listFiles();
		if (files == null) {
			return;
		}

		for (UsefulDocumentFile f : files) {
			if (f.isDirectory()) {
				copyDirectory(f.getUri(), new File(destination + "/" + f.getName()));
			} else {
				destination.createNewFile();
				copyFile(getContentResolver().openInputStream(f.getUri()), new FileOutputStream(destination + "/" + f.getName()));
			}
		}
	}

	/**
	 * Decrypts a whole file with AES/CBC/PKCS5Padding, using the same key bytes as both key and
	 * IV. Any failure is logged and gives null, which callers must handle. The result uses the
	 * platform default charset.
	 */
	private static String decrypt(String propertiesFilePath) {
		try {
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] keyData = "sketchwaresecure".getBytes();
			final SecretKeySpec key = new SecretKeySpec(keyData, "AES");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyData));

			RandomAccessFile file = new RandomAccessFile(propertiesFilePath, "r");
			byte[] jsonBuffer = new byte[(int) file.length()];
			file.readFully(jsonBuffer);
			file.close();

			return new String(cipher.doFinal(jsonBuffer));
		} catch (Exception e) {
			FileLog.e(e);

			return null;
		}
	}

	/**
	 * Reads until end of stream and returns everything read. The stream is not closed here;
	 * callers close it.
	 */
	public static byte[] readBytes(InputStream inputStream) throws IOException {
		//this dynamically extends to take the bytes you read.
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		//this is storage overwritten on each iteration with bytes.
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		//we need to know how may bytes were read to write them to the byteBuffer.
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}

	/**
	 * Same cipher setup as decrypt(String), but it decodes the plaintext as UTF-8. Every exception
	 * is caught and turned into null, so the checked exceptions declared here never reach callers.
	 */
	private static String decrypt(InputStream inputStream) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException {
		try {
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] keyData = "sketchwaresecure".getBytes();
			final SecretKeySpec key = new SecretKeySpec(keyData, "AES");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyData));

			byte[] jsonBuffer = readBytes(inputStream);

			return new String(cipher.doFinal(jsonBuffer), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Encrypts the trimmed JSON with the same key and IV that decrypt uses, so the result decrypts
	 * back to the same text. Errors are only logged, which leaves the file unchanged.
	 */
	public static void encryptProject(String json, String filename) {
		try {
			json = json.trim();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] encryptionKey = "sketchwaresecure".getBytes();
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey, "AES"), new IvParameterSpec(encryptionKey));
			byte[] editedContent = cipher.doFinal(json.getBytes());
			RandomAccessFile fwriter = new RandomAccessFile(filename, "rw");
			// Truncates first, so a shorter ciphertext does not leave old trailing bytes that
			// would break padding on the next decrypt.
			fwriter.setLength(0);
			fwriter.write(editedContent);
			fwriter.close();
		} catch (Exception e) {
			FileLog.e("Error encrypting project: " + e.toString());
		}
	}
}
