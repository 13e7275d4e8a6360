// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (there is no Dart side to send bytes to).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
