/*
 * Wraps a File so that a directory's entries can be listed as FileNode objects sorted by
 * modification time, and compares nodes by their File.
 */
package app.videos;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FileNode {

    public File file;

    public FileNode(File file) {
        this.file = file;
    }

    public  ArrayList<FileNode> listChildren() {
         if (file.isDirectory()) {
             ArrayList<FileNode> children = new ArrayList<>();
             File[] files = file.listFiles();
                // listFiles returns null on an I/O error, which yields an empty list; a path that
                // is not a directory yields null.
                if (files != null) {
                    // oldest first
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                    else {
                        // This gives the same ascending order as the branch above; files with
                        // equal times keep their listFiles order, because Arrays.sort on objects
                        // is stable.
                        Arrays.sort(files, (f1, f2) -> {
                            long l1 = f1.lastModified();
                            long l2 = f2.lastModified();
                            return (l1 < l2 ? -1 : (l1 == l2 ? 0 : 1));
                        });
                    }

                    for (File child : files) children.add(new FileNode(child));
                }


         return children;
         }
         else {
             // this isn't a directory (i.e a file) so we return nothing
             return null;
         }
    }

    @Override
    public boolean equals(Object obj) {
         if (obj instanceof FileNode) {
             FileNode node = (FileNode) obj;
             return file.equals(node.file);
         }
         else {
             return false;
         }
    }

}
