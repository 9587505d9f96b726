/*
 * Stores a throwable as a resume state, so that resuming passes the stored error and the callback
 * to ResumeHelper.resumeWithError.
 */
package app.error;

import app.coroutine.ResumeCallback;
import app.coroutine.ResumeState;
import app.resume.ResumeHelper;

public final class ThrowableWrapper extends ResumeState {
   public final Throwable error;

   public ThrowableWrapper(Throwable error) {
      this.error = error;
   }

   @Override
   public void resume(ResumeCallback callback) {
      ResumeHelper.resumeWithError(this.error, callback);
   }
}
