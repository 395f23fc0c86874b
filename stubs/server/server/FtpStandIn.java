/*
 * FTP stand-in: Apache FtpServer on 127.0.0.1:21 for the upload users the app names, each with write
 * access to its own folder under the server stand-in's files (so an upload is then served over HTTP
 * at /files/<user>/...). The app's FTP host setting (system property ftp.host) points at it.
 */
package server;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Collections;

public class FtpStandIn {

    public static final String[] USERS = {"cttxmaster", "cttxdynamic"};
    private static FtpServer running;

    public static synchronized void start(File files, String password) throws FtpException {
        // Once per JVM: a test sandbox of another configuration finds it running (ftp.host set).
        if (running != null || System.getProperty("ftp.host") != null) return;
        String host = System.getProperty("ftp.standin.host", "127.0.0.1");
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(host);
        listener.setPort(21);
        factory.addListener("default", listener.createListener());
        for (String name : USERS) {
            File home = new File(files, name);
            home.mkdirs();
            BaseUser user = new BaseUser();
            user.setName(name);
            user.setPassword(password);
            user.setHomeDirectory(home.getAbsolutePath());
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            factory.getUserManager().save(user);
        }
        running = factory.createServer();
        running.start();
        System.setProperty("ftp.host", host);
    }
}
