package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import android.os.FileUtils;

import ui.graphics.SharedPrefsFile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps one in-memory copy per preference file name. Reads come from that map, edits change it at
 * once, and disk writes run later on the shared single-thread executor.
 */
public final class CachedSharedPreferences implements SharedPreferences {

    /**
     * Instância estaticamente compartilhada de acesso a todos os Arquivos de Preferência.
     */
    public static final ConcurrentHashMap<String, CachedSharedPreferences> instances = new ConcurrentHashMap<>();

    /**
     * Executor de Thread única compartilhado para a escrita dos Arquivos de Preferência.<br/>
     * Single Thread nos traz a garantia de que todas as tarefas serão executadas 1 por 1.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Contexto em que os Arquivos de Preferência serão operados.
     */
    public static Context appContext = null;

    /**
     * Nome do Arquivo de Preferência
     */
    public final String name;

    /**
     * Estrutura de vetor de suporte para operação imediata de armazenamento dos dados de Shared Prefs
     */
    public final ConcurrentHashMap<String, Object> values;

    /**
     * Instância de edição de valores para persistência
     */
    public final Editor editor = new Editor();

    /**
     * Variável literal para representar se há algum processo de escrita na fila aguardando ser executado
     */
    public final AtomicBoolean writePending = new AtomicBoolean(false);

    /**
     * Variável literal para representar se algum processo de escrita está em andamento.
     */
    public final AtomicBoolean writing = new AtomicBoolean(false);

    /**
     * Instância de controle interno para escrita e leitura das variáveis do Shared.
     *
     * As alterações em values usam o lock de leitura; a cópia de values para a persistência
     * usa o lock de escrita, de modo que nenhuma alteração ocorra durante a cópia.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Construtor padrão da classe
     */
    public CachedSharedPreferences(String name, Map<String, Object> values) {
        this.name = name;
        // The caller's map is copied, not kept. ConcurrentHashMap rejects null keys and values, so
        // a loaded map holding a null makes putAll throw NullPointerException.
        this.values = new ConcurrentHashMap<>();
        if (values != null)
            this.values.putAll(values);
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static CachedSharedPreferences getInstance(String name) {
        // An empty name gives null and creates nothing. A null name throws NullPointerException
        // here.
        if (name.length() == 0) {
            return null;
        }

        if (instances.containsKey(name)) {
            return instances.get(name);
        } else {
            // Creation happens under the class lock, so two threads asking for the same new name
            // get a single instance.
            synchronized (CachedSharedPreferences.class) {
                // Whilst we were waiting for the lock someone might have
                // added it already.
                if (!instances.containsKey(name)) {
                    SharedPrefsFile prefs = new SharedPrefsFile(appContext, name);
                    // The file's contents must be a HashMap or null. Null is accepted by the
                    // constructor and gives an empty map.
                    Map<String, Object> loadedValues = (HashMap<String, Object>) prefs.read();
                    instances.put(name, new CachedSharedPreferences(name, loadedValues));
                }
                return instances.get(name);
            }
        }
    }

    public final Serializable getSerializable(String key, Serializable defValue) {
        return values.containsKey(key)
            ? (Serializable) values.get(key)
            : defValue;
    }

    /**
     * As in every getter here, defValue is used only when the key is absent. A value stored under
     * a different type throws ClassCastException instead of falling back.
     */
    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return values.containsKey(key)
            ? (Boolean)values.get(key)
            : defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return values.containsKey(key)
            ? (Float) values.get(key)
            : defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        return values.containsKey(key)
            ? (Integer) values.get(key)
            : defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {
        return values.containsKey(key)
            ? (Long) values.get(key)
            : defValue;
    }

    @Override
    public final String getString(String key, String defValue) {
        return values.containsKey(key)
            ? (String) values.get(key)
            : defValue;
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return values.containsKey(key)
            ? (Set<String>)values.get(key)
            : defValues;
    }

    @Override
    public final boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // Always returns the same Editor. Each put changes values immediately, so getters see an
        // edit before commit or apply is called.
        return editor;
    }

    @Override
    public final Map<String, ?> getAll() {
        // Returns the live map. Changes made through it skip the lock and schedule no write.
        return values;
    }

    // Ouvintes de alteração não são suportados
    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }

    /////////////////////////////////////////
    // Interface de SharedPreferences.Editor
    /////////////////////////////////////////
    public final class Editor implements SharedPreferences.Editor {
        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value) {
            putValue(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value) {
            putValue(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value) {
            putValue(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value) {
            putValue(key, value);
            return this;
        }

        /**
         * A null string removes the key, as in SharedPreferences.
         */
        @Override
        public final SharedPreferences.Editor putString(String key, String value) {
            putValue(key, value);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            putValue(key, values);
            return this;
        }

        /**
         * Modifica os valores do Shared
         * @param key
         * @param value
         */
        public final void putValue(String key, Object value) {
            lock.readLock().lock(); // Leitura bloqueia escrita, porém outras leituras podem ser iniciadas enquanto a thread atual executa
            if (value == null) values.remove(key); else values.put(key, value);
            lock.readLock().unlock(); // Libera para escrita após finalizar escrita.
        }

        @Override
        public final SharedPreferences.Editor clear() {
            lock.readLock().lock();
            values.clear(); // Esvazia os valores
            lock.readLock().unlock();
            return this;
        }

        @Override
        public final boolean commit() {
            // Apenas agenda a escrita, não aguarda sua execução
            writePending.compareAndSet(false, true);
            // Returns true before anything reaches disk. A later I/O failure is only printed.
            scheduleWrite();
            return true;
        }

        @Override
        public final void apply() {
            // Apenas agenda a thread de escrita, não necessáriamente aguarda sua execução.
            writePending.compareAndSet(false, true);
            scheduleWrite();
        }

        /**
         * Inicia o Worker de Escrita dos dados Shared Preferences
         */
        public final synchronized void scheduleWrite() {
            // While a write runs, no task is queued, because the running task reschedules itself
            // if writePending is set when it ends. Tasks queued before the first one sets writing
            // still run, and once writePending is clear they return at once.
            if (writing.get()) return; // Uma escrita já está em andamento.
            executor.execute(new WriteTask());
        }

        @Override
        public final SharedPreferences.Editor remove(String s) {
            lock.readLock().lock();
            values.remove(s);
            lock.readLock().unlock();
            return this;
        }

        ///////////////////////////////
        // Thread Worker de Escrita
        ///////////////////////////////
        public final class WriteTask implements Runnable {
            @Override
            public final void run() {
                // Caso não haja pedido de escrita
                if (!writePending.get()) return;
                // Set before the copy so scheduleWrite stops queuing new tasks while this one
                // works.
                writing.compareAndSet(false, true);

                HashMap<String, Object> map;

                // Cleared before the copy, so a request made after this point sets the flag again
                // and causes another pass.
                writePending.compareAndSet(true, false);
                // Lock de escrita para impedir alterações no values durante a cópia
                lock.writeLock().lock();
                // Serialization works on this copy, so edits made while the file is written do not
                // change what is being written.
                map = new HashMap<>(values);
                lock.writeLock().unlock();

                // Demarcando o Arquivo de Preferência
                SharedPrefsFile preferenceFile = new SharedPrefsFile(appContext, name);

                FileChannel channel = null;
                FileOutputStream fileOutputStream = null;
                ObjectOutputStream output = null;
                try {
                    preferenceFile.prepare();
                    // The path is taken from preferenceFile.file as a String. FileOutputStream
                    // opens it without append, so earlier contents are truncated.
                    fileOutputStream = new FileOutputStream((String) preferenceFile.file);
                    channel = fileOutputStream.getChannel();
                    output = new ObjectOutputStream(fileOutputStream);
                    // The whole snapshot is written with Java serialization. A value that is not
                    // Serializable fails with an IOException, which is caught below.
                    output.writeObject(map);
                    output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed quietly so a close failure does not escape into the executor thread.
                    // The data was already flushed above.
                    FileUtils.closeQuietly(channel);
                    FileUtils.closeQuietly(output);
                    FileUtils.closeQuietly(fileOutputStream);
                }

                writing.compareAndSet(true, false); // Finalizou a execução.
                // Covers requests that arrived while writing was set, since scheduleWrite queued
                // nothing for them.
                if (writePending.get()) scheduleWrite(); // Há outro pedido de escrita pendente
            }
        }
    }

}
