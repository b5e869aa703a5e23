/*
 * Model loader that turns a content Uri into a local File. buildLoadData pairs a key made from the
 * Uri with a fetcher, and the fetcher queries the content resolver for the "_data" column and
 * reports that path as a File. The Factory returns a new loader bound to its own context on every
 * build call.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriModelLoader implements setMenuVisibility<Uri, File> {

  private final Context context;

  public ContentUriModelLoader(Context context) {
    this.context = context;
  }

  /**
   * Width, height and options are ignored, so the load depends only on the Uri.
   */
  @Override
  public setMenuVisibility.cancelAll<File> buildLoadData(Uri uri, int width, int height,
      instantiate options) {
    return new setMenuVisibility.cancelAll<>(new getItemOffsets(uri),
        new UriFetcher(context, uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return MediaSessionCompat$QueueItem.cancelAll(uri);
  }

  static final class UriFetcher implements equals<File> {
    private static final String[] PROJECTION = new String[] { "_data" };

    private final Context context;
    private final Uri uri;

    UriFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(writeToParcel priority,
        equals.INotificationSideChannel<? super File> callback) {
      // The query runs on the calling thread, and a null cursor falls through to the failure path
      // below.
      Cursor cursor =
          context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
      String filePath = null;
      if (cursor != null) {
        try {
          // Only the first row is read, so an empty cursor leaves filePath null.
          if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
          }
        } finally {
            cursor.close();
          }
        }
        // A null or empty path, whether from a missing row or a blank column, fails with
        // FileNotFoundException instead of producing a File.
        if (TextUtils.isEmpty(filePath)) {
          callback.onLoadFailed(
              new FileNotFoundException("Failed to find file path for: " + this.uri));
          return;
        }
      callback.onDataReady(new File(filePath));
    }

    /**
     * The cursor is already closed inside loadData, so there is nothing to free or stop here.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    public onAttach getDataSource() {
      return onAttach.LOCAL;
    }
  }

  public static final class Factory implements setExitTransition<Uri, File> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public setMenuVisibility<Uri, File> build(setSharedElementReturnTransition multiFactory) {
      return new ContentUriModelLoader(context);
    }
  }
}
