// Stand-in for Firebase Cloud Storage: files kept in memory, see README.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(child);
    }

    public String getPath() {
        return "/" + path;
    }

    /**
     * Returns an already finished Task, where the library returns an UploadTask with progress.
     */
    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        synchronized (FirebaseStorage.files) {
            FirebaseStorage.files.put(path, bytes.clone());
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot());
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (FirebaseStorage.files) {
            bytes = FirebaseStorage.files.get(path);
        }
        // A plain Exception here, where the library fails with a StorageException.
        if (bytes == null) return Tasks.forException(new Exception("Object does not exist at location."));
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        }
        return Tasks.forResult(bytes.clone());
    }
}
