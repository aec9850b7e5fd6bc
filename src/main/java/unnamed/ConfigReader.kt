package unnamed

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The parser CardReadingLibManager.loadConfig registers for CardReadingState (ConfigDeserializer). Its
 * own reading of the configuration is not in the first commit, so the configuration is read as sent.
 */
interface ConfigReader : JsonDeserializer<CardReadingState> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CardReadingState =
        Gson().fromJson(json, CardReadingState::class.java)
}
