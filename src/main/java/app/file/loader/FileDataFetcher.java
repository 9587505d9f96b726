/*
 * Wraps a File as an object resource holding that same file.
 */
package app.file.loader;

import app.resource.ObjectResource;

import java.io.File;

public class FileDataFetcher extends ObjectResource<File> {
    public FileDataFetcher(File data) {
        super(data);
    }
}
