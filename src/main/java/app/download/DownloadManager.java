/*
 * A lazily created, process-wide download manager that holds every collaborator a download uses.
 * It holds a task store, connector, info store, stream and response factories, an IO algorithm and
 * a task processor. getInstance builds it from AppContextHolder.context through Builder. Builder
 * keeps any collaborator the caller set and fills each missing one with a default. The constructor
 * then registers a DownloadInfoFactory made from the info store with the task store, so both share
 * one info store.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import app.task.TaskConnector;
import app.task.TaskStore;

import app.processor.TaskProcessor;

import app.core.context.AppContextHolder;

import app.info.DatabaseInfoStore;
import app.info.InfoStore;
import app.info.MemoryInfoStore;

import app.stream.Streams;
import app.stream.StreamFactories;

import app.factory.DownloadInfoFactory;

import app.io.DefaultResponseFactories;
import app.io.IoAlgorithm;
import app.io.ResponseFactories;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DownloadManager {
    /**
     * The static instance keeps a Context, but Builder stores the application context, so no
     * activity context is kept here.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DownloadManager instance;

    public static DownloadManager getInstance() {
        // A first check without the lock; volatile makes sure a thread that sees a non-null
        // instance sees it fully built.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                // Checked again under the lock, so two threads racing past the first check can't
                // build two managers.
                if (instance == null) {
                    Context context = AppContextHolder.context;
                    if (context == null) {
                        // Thrown before any instance is created, so a later call can try again
                        // once the context holder is set.
                        throw new IllegalStateException("context == null");
                    }
                    instance = new DownloadManager.Builder(context).build();
                }
            }
        }
        return instance;
    }

    public final Context context;
    public final TaskStore store;
    public final TaskConnector connector;
    public final InfoStore infoStore;
    public final Streams.Factory streamFactory;

    public final ResponseFactories.ResponseFactory responseFactory;

    public final IoAlgorithm ioAlgorithm;

    public final TaskProcessor processor;

    public DownloadListenerLite listener;

    public DownloadManager(Context context,
                           TaskStore store,
                           TaskConnector connector,
                           InfoStore infoStore,
                           Streams.Factory streamFactory,
                           ResponseFactories.ResponseFactory responseFactory,
                           IoAlgorithm ioAlgorithm,
                           TaskProcessor processor) {
        this.context = context;
        this.store = store;
        this.connector = connector;
        this.infoStore = infoStore;
        this.streamFactory = streamFactory;
        this.responseFactory = responseFactory;
        this.ioAlgorithm = ioAlgorithm;
        this.processor = processor;
        // Done in the constructor, so every manager, whether from Builder or built directly, has
        // its store linked to its own info store.
        this.store.register(DownloadInfoFactory.create(infoStore));
    }

    public InfoStore getInfoStore() {
        return infoStore;
    }

    public ResponseFactories.ResponseFactory getResponseFactory() {
        return responseFactory;
    }

    public TaskConnector getConnector() {
        return connector;
    }

    public IoAlgorithm getIoAlgorithm() {
        return ioAlgorithm;
    }

    public static class Builder {

        public final Context context;

        public TaskStore store;

        public TaskConnector connector;

        public InfoStore infoStore;

        public Streams.Factory streamFactory;

        public ResponseFactories.ResponseFactory responseFactory;

        public IoAlgorithm ioAlgorithm;

        public TaskProcessor processor;

        public Builder(Context context) {
            // Only the application context is kept, whatever context the caller passes.
            this.context = context.getApplicationContext();
        }

        public DownloadManager build() {
            // Each collaborator is replaced only if it is null; e.g. a caller who sets only
            // connector keeps it, and all the others get defaults.
            if (store == null) {
                store = new TaskStore(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            }

            if (connector == null) {
                connector = new TaskConnector();
            }

            if (infoStore == null) {
                InfoStore clazzInstance;
                // Falls back to the in-memory store when the database store can't be created
                try {
                    // Made through reflection with a (Context) constructor; any of the four caught
                    // exceptions, including one thrown inside that constructor, falls back to the
                    // in-memory store below.
                    clazzInstance = (InfoStore) DatabaseInfoStore.class.getDeclaredConstructor(Context.class).newInstance(context);
                } catch (InstantiationException | IllegalAccessException |
                         NoSuchMethodException | InvocationTargetException e) {
                    clazzInstance = new MemoryInfoStore(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
                }
                infoStore = clazzInstance;
            }

            if (streamFactory == null) {
                streamFactory = new StreamFactories.Default();
            }

            if (responseFactory == null) {
                responseFactory = new DefaultResponseFactories.DefaultResponseFactory();
            }

            if (ioAlgorithm == null) {
                ioAlgorithm = new IoAlgorithm();
            }

            if (processor == null) {
                processor = new TaskProcessor();
            }

            DownloadManager downloadRunner = new DownloadManager(context, store, connector, infoStore,
                    streamFactory, responseFactory, ioAlgorithm, processor);
            // The built manager starts with no lite listener; the caller assigns one after build.
            downloadRunner.listener = null;

            // String forms are computed but not used
            Objects.toString(infoStore);
            Objects.toString(streamFactory);
            return downloadRunner;
        }

    }

}
