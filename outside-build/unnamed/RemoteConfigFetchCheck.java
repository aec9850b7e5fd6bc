/*
 * Continuation run after an auto-fetch. It requires both the fetch task and the activated-config
 * task to have succeeded. It retries through the handler when the fetched template is older than
 * the target version; otherwise it compares active and fetched configs key by key, counting config
 * values, personalization metadata and rollout metadata toward a change. Every path returns a
 * completed task holding either null or a client exception.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;

public final class RemoteConfigFetchCheck implements TaskContinuation {
    public final RealtimeHandler listener;
    public final PendingTask fetchedConfig;
    public final PendingTask activatedConfig;
    /**
     * Compared against the fetched template version, so templates at or above it count as current;
     * it is also passed back to retryFetch.
     */
    public final long fetchTimestamp;
    public final int lastFetchStatus;

    public RemoteConfigFetchCheck(RealtimeHandler realtimeHandler, PendingTask fetchTask, PendingTask activatedTask, long j, int i) {
        this.listener = realtimeHandler;
        this.fetchedConfig = fetchTask;
        this.activatedConfig = activatedTask;
        this.fetchTimestamp = j;
        this.lastFetchStatus = i;
    }

    @Override
    public final Object continueWithAutoFetch(PendingTask ignored) throws JSONException {
        RealtimeHandler realtimeHandler = this.listener;
        PendingTask fetchTask = this.fetchedConfig;
        PendingTask activatedTask = this.activatedConfig;
        long j = this.fetchTimestamp;
        int i = this.lastFetchStatus;
        // The fetch task is checked before the activated task, so when both have failed only the
        // fetch failure is reported.
        if (!fetchTask.isSuccessful()) {
            return TaskCompletion.forException(new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.", fetchTask.getException()));
        }
        if (!activatedTask.isSuccessful()) {
            return TaskCompletion.forException(new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch", activatedTask.getException()));
        }
        FetchResponse fetchResponse = (FetchResponse) fetchTask.getResult();
        ConfigPayload configPayload = (ConfigPayload) activatedTask.getResult();

        // Check whether the fetched template has reached the expected version
        ConfigPayload configPayload2 = fetchResponse.configs;
        boolean shouldActivate;
        if (configPayload2 != null) {
            // For example, with target 5, a fetched template at version 5 or 6 proceeds and
            // version 4 triggers a retry.
            shouldActivate = configPayload2.templateVersion >= j;
        } else {
            shouldActivate = fetchResponse.status == 1;
        }

        // Not the expected version yet: retry the fetch
        if (!shouldActivate) {
            realtimeHandler.retryFetch(i, j);
            return TaskCompletion.forResult(null);
        }
        // A response without configs reaches this point only through status 1; with nothing to
        // compare, the task completes with null.
        if (fetchResponse.configs == null) {
            return TaskCompletion.forResult(null);
        }
        if (configPayload == null) {
            // With no activated config, an empty payload stands in, so every fetched key ends up
            // reported as changed.
            configPayload = ConfigPayload.newBuilder().build();
        }
        ConfigPayload configPayload3 = fetchResponse.configs;
        JsonMap activePersonalization = configPayload.personalizationMetadata;
        JsonMap fetchedContainer = configPayload3.containerJson;
        JsonMap fetchedConfigs = configPayload3.configsJson;
        JsonMap fetchedPersonalization = configPayload3.personalizationMetadata;
        // Separate copy of the fetched configs, rebuilt from the container JSON text, so removing
        // matched keys below leaves configPayload3 untouched. Any key still in it after the loop
        // exists only in the fetch.
        JsonMap remainingFetchedConfigs = ConfigPayload.copyOf(new JsonMap(fetchedContainer.toString())).configsJson;
        HashMap hashMap1 = configPayload.getRolloutMetadata();
        HashMap hashMap2 = configPayload3.getRolloutMetadata();
        HashSet<String> changedKeys = new HashSet<>();
        JsonMap activeConfigs = configPayload.configsJson;
        Iterator keys = activeConfigs.keys();
        while (keys.hasNext()) {
            String currentKey = (String) keys.next();
            // An active key counts as changed if it is missing from the fetch, its value differs,
            // or its personalization or rollout metadata is present on one side only or differs. A
            // key that passes every test is dropped from the copy.
            if (!fetchedConfigs.values.containsKey(currentKey)) {
                changedKeys.add(currentKey);
                continue;
            }
            if (!activeConfigs.get(currentKey).equals(fetchedConfigs.get(currentKey))) {
                changedKeys.add(currentKey);
                continue;
            }
            if (activePersonalization.values.containsKey(currentKey) && !fetchedPersonalization.values.containsKey(currentKey) || !activePersonalization.values.containsKey(currentKey) && fetchedPersonalization.values.containsKey(currentKey)) {
                changedKeys.add(currentKey);
                continue;
            }
            // Personalization entries are compared through their JSON strings.
            if (activePersonalization.values.containsKey(currentKey) && fetchedPersonalization.values.containsKey(currentKey) && !activePersonalization.getJsonMap(currentKey).toString().equals(fetchedPersonalization.getJsonMap(currentKey).toString())) {
                changedKeys.add(currentKey);
                continue;
            }
            if (hashMap1.containsKey(currentKey) != hashMap2.containsKey(currentKey)) {
                changedKeys.add(currentKey);
                continue;
            }
            if (hashMap1.containsKey(currentKey) && hashMap2.containsKey(currentKey) && !((Map) hashMap1.get(currentKey)).equals(hashMap2.get(currentKey))) {
                changedKeys.add(currentKey);
                continue;
            }
            remainingFetchedConfigs.values.remove(currentKey);
        }
        // For example, active {a:1, b:2} and fetched {a:1, c:3}: b is missing, a matches and is
        // removed, and c remains, giving {b, c}.
        Iterator it2 = remainingFetchedConfigs.keys();
        while (it2.hasNext()) {
            changedKeys.add((String) it2.next());
        }
        if (changedKeys.isEmpty()) {
            return TaskCompletion.forResult(null);
        }
        synchronized (realtimeHandler) {
            Iterator it3 = ((LinkedHashSet) realtimeHandler.listeners).iterator();
            while (it3.hasNext()) {
                ((UpdateListener) it3.next()).getClass();
            }
        }
        return TaskCompletion.forResult(null);
    }
}
