/*
 * A content provider that install registers under the authority "media", backed by an in-memory
 * list of rows. A row's id is its list position plus one. add stores a path and a MIME type and
 * returns the table Uri with that id appended. query, getType and openFile find a row by the id at
 * the end of the Uri and ignore the table, so photo and video tables share one numbering. delete
 * and update leave the rows unchanged.
 */
package com.tickaroo.onair;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests (authority "media"): rows of files with their path (DATA)
 * and MIME type, looked up by content: Uri or by path, and opened for reading.
 */
public class DeviceMediaStore extends ContentProvider {

  /**
   * Index i holds the row with id i + 1. Rows are only ever appended, so an id keeps pointing at
   * the same row.
   */
  private final List<ContentValues> rows = new ArrayList<>();

  public static DeviceMediaStore install() {
    // setupContentProvider creates the provider, calls onCreate and registers it under "media".
    // Resolvers in the test then reach this returned instance.
    return Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
  }

  /** A photo or video of the gallery: its content: Uri. */
  public Uri add(Uri table, File file, String mimeType) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DATA, file.getPath());
    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
    // The id is rows.size() after the append. The first add returns the table Uri ending in /1, a
    // second add returns one ending in /2, whatever the table.
    return insert(table, values);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // The given ContentValues object itself is kept as the row.
    rows.add(values);
    return ContentUris.withAppendedId(uri, rows.size());
  }

  private ContentValues row(Uri uri) {
    long id = ContentUris.parseId(uri);
    // Ids outside 1..size give null: with two rows, ids 0 and 3 both give null.
    return id > 0 && id <= rows.size() ? rows.get((int) id - 1) : null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    // With no projection, the cursor has _ID and DATA columns.
    String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
    MatrixCursor cursor = new MatrixCursor(columns);
    // Looked up by the row's Uri or by path; other queries (the gallery's recent items) find nothing.
    boolean byPath = (MediaStore.MediaColumns.DATA + "=?").equals(selection);
    for (int i = 0; i < rows.size() && (selection == null || byPath); i++) {
      ContentValues row = rows.get(i);
      // The Uri case compares row identity with row(uri), so it yields at most one row. The path
      // case compares DATA with args[0], so two rows with the same path both match.
      boolean match = byPath ? row.getAsString(MediaStore.MediaColumns.DATA).equals(args[0]) : row == row(uri);
      if (match) {
        Object[] values = new Object[columns.length];
        for (int c = 0; c < columns.length; c++) {
          // _ID is filled from the position, i + 1, rather than from the stored values. Other
          // columns come from the row and are null when absent.
          values[c] = MediaStore.MediaColumns._ID.equals(columns[c]) ? (Object) (i + 1) : row.get(columns[c]);
        }
        cursor.addRow(values);
      }
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    ContentValues row = row(uri);
    // Unknown ids give a null type.
    return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    ContentValues row = row(uri);
    if (row == null) {
      // An unknown id fails with the Uri's text as the message.
      throw new FileNotFoundException(uri.toString());
    }
    // The file is always opened read-only, whatever mode is asked for.
    return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    // Nothing is ever deleted, so zero rows are reported.
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    // Rows are never changed, so zero rows are reported.
    return 0;
  }
}
