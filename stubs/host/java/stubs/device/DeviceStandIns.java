/*
 * Registers the device stand-ins over one local folder that stands for the phone's shared storage
 * (it becomes the external storage directory): the shared-storage documents provider and the media
 * store's files collection. The start command and the tests call it.
 */
package stubs.device;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsProvider;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;

public final class DeviceStandIns {

    private DeviceStandIns() {
    }

    public static void register(File root) {
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());

        // A documents provider attaches only when exported, granting and guarded by MANAGE_DOCUMENTS.
        ProviderInfo documents = new ProviderInfo();
        documents.authority = StorageDocumentsProvider.AUTHORITY;
        documents.exported = true;
        documents.grantUriPermissions = true;
        documents.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        documents.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        StorageDocumentsProvider provider = new StorageDocumentsProvider(root);
        provider.attachInfo(RuntimeEnvironment.getApplication(), documents);
        ContentProviderController.of(new DocumentsRoute(provider)).create(StorageDocumentsProvider.AUTHORITY);

        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        ContentProviderController.of(new MediaFilesProvider(root)).create(media);
    }

    /**
     * Robolectric's resolver hands a query to the provider in the five-argument form, which a
     * DocumentsProvider refuses; this passes it on in the Bundle form, and calls and opens as they come.
     */
    private static final class DocumentsRoute extends ContentProvider {

        private final DocumentsProvider provider;

        DocumentsRoute(DocumentsProvider provider) {
            this.provider = provider;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return provider.query(uri, projection, (Bundle) null, null);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return provider.call(method, arg, extras);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return provider.openFile(uri, mode);
        }

        @Override
        public String getType(Uri uri) {
            return provider.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
