/*
 * Filters a list of File objects down to the absolute paths of those that exist, then passes the
 * result to owner.C when it is non-null.
 */
package analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileCollectionTask extends Task {
    public final List files;
    public final com.flurry.sdk.o_2 owner;

    public FileCollectionTask(com.flurry.sdk.o_2 owner, List list) {
        this.owner = owner;
        this.files = list;
    }

    @Override
    public final void execute() {
        this.files.size();
        ArrayList<String> arrayList = new ArrayList<>();
        // Each element must be a File or the cast fails; input order is kept, and an empty input
        // passes on an empty list.
        for (File file : (List<File>) this.files) {
            if (file.exists()) {
                arrayList.add(file.getAbsolutePath());
            }
        }
        FileListCallback fileListCallback = this.owner.C;
        if (fileListCallback != null) {
            fileListCallback.onFilesListed(arrayList);
        }
    }
}
