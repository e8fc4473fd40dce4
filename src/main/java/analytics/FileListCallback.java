/*
 * Receives the list of path strings produced by a file scan.
 */
package analytics;

import java.util.List;

public interface FileListCallback {
    void onFilesListed(List<String> list);
}
