/*
 * Wraps every helper from the delegate factory in a FileOpenHelper. Each create call passes along
 * the stored file name, file and stream supplier, plus the context and the callback version from
 * the configuration. The four stored values are fixed at construction and shared by every helper
 * this factory makes.
 */
package app.database.statement;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import sqlite.SqlOpenHelper;

public class FileOpenHelperFactory implements SqlOpenHelper.OpenHelperFactory {

    public final String fileName;
    public final File file;
    public final SqlOpenHelper.OpenHelperFactory delegate;
    public final Callable<InputStream> streamSupplier;

    public FileOpenHelperFactory(String fileName,
                          File file,
                          Callable<InputStream> copyFromLambda,
                          SqlOpenHelper.OpenHelperFactory delegate) {
        this.fileName = fileName;
        this.file = file;
        this.streamSupplier = copyFromLambda;
        this.delegate = delegate;
    }

    @Override
    public SqlOpenHelper create(SqlOpenHelper.OpenHelperConfig configuration) {
        // The delegate gets the same configuration, so its helper and the wrapper agree on context
        // and version.
        return new FileOpenHelper(configuration.context,
                fileName, file,
                streamSupplier,
                configuration.callback.version,
                delegate.create(configuration));
    }
}
