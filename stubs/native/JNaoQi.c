/* Stand-in for the robot: an empty native library, so that BasicNao's
   System.loadLibrary("JNaoQi") loads. The robot's SDK is replaced by the Java
   classes in stubs/java, which need no native code. */
