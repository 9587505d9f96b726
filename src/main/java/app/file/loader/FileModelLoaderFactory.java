/*
 * Loader for File models that accepts every file and returns it unchanged inside a
 * FileDataFetcher.
 */
package app.file.loader;

import load.LoadOptions;
import load.ModelLoaderFactory;

import java.io.File;

import resource.Resource;

public class FileModelLoaderFactory implements ModelLoaderFactory<File, File> {

    @Override
    public boolean canHandle(File file, LoadOptions options) {
        return true;
    }

    /**
     * 直接将文件包装为资源返回
     */
    @Override
    public Resource<File> load(File f, int w, int h, LoadOptions loadOptions) {
        // Width, height and options are ignored; the file is neither read nor checked.
        return new FileDataFetcher(f);
    }
}
