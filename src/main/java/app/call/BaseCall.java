/*
 * Abstract base for calls that keep their argument array and a buffer size; executeWithBuffer
 * takes the handle from the last argument, attaches this call to it and stores the size.
 */
package app.call;

import app.aop.JoinPointHandle;

public abstract class BaseCall {
   public int bufferSize = 1048576;
   public Object[] args;

   public BaseCall() {
   }

   public abstract Object call(Object[] args) throws Throwable;

   public Object[] getArgs() {
      return this.args;
   }

   // the last argument carries the join point handle
   public JoinPointHandle executeWithBuffer(int bufferSize) {
      JoinPointHandle handle = (JoinPointHandle)this.args[this.args.length - 1];
      handle.attach(this);
      this.bufferSize = bufferSize;
      return handle;
   }

   public BaseCall(Object[] args) {
      this.args = args;
   }
}
