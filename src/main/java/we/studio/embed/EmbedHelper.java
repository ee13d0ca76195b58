/*
 * Finds the device's first non-loopback IPv4 address by walking each network interface and each of
 * its addresses in the order the platform lists them; a SocketException is logged as a warning and
 * gives null.
 */
package we.studio.embed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

final class EmbedHelper {
    private EmbedHelper() {
    }

    /**
     * @return the first non-loopback IPv4 address of the device's network interfaces, or null
     */
    static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Non-loopback IPv6 addresses are skipped too, so a device with only IPv6
                    // addresses gets null.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            EmbedLog.w(String.valueOf(e));
        }
        return null;
    }
}
