/*
 * Turns the semicolon-separated "name" field of a JSON body into ActionCommand objects and acts on
 * one argument pattern. parseActions splits the field into parts and gives each part the kind of
 * the first known prefix it starts with. It passes each matched part to parseCommand, which pulls
 * quoted arguments from between the parentheses. handleTidAction then reads a command whose
 * arguments are "tid", a key and a value, and forwards the key and value to the analytics tracker
 * from the app container's context.
 */
package app.action;

import app.container.AppContainer;
import app.kinds.ActionKinds;
import app.tracking.AnalyticsTracker;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A parsed command: kind is the matched prefix value, which is 2 to 7 once a command is stored,
 * and args is null when the text had no usable parentheses.
 */
public final class ActionCommand {
    public int kind;
    public String[] args;

    public static ArrayList parseActions(JSONObject body) {
        ArrayList result = new ArrayList();
        if (body == null) {
            return result;
        }
        String name = body.optString("name", "");
        String[] parts = null;
        if (!TextUtils.isEmpty(name)) {
            parts = name.split(";");
        }
        if (parts == null) {
            return result;
        }
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i];
            // kind 1 ("none") marks an unrecognised part, which is skipped
            int kind = 1;
            if (!TextUtils.isEmpty(text)) {
                // Prefixes are tried in the order this array gives, and the first match wins.
                int[] allKinds = ActionKinds.values(7);
                int j = 0;
                while (true) {
                    if (j < allKinds.length) {
                        int knownKind = allKinds[j];
                        String prefix;
                        switch (knownKind) {
                            case 1:
                                prefix = "none";
                                break;
                            case 2:
                                prefix = "js://wappay";
                                break;
                            case 3:
                                prefix = "js://update";
                                break;
                            case 4:
                                prefix = "loc:openweb";
                                break;
                            case 5:
                                prefix = "loc:setResult";
                                break;
                            case 6:
                                prefix = "loc:exit";
                                break;
                            case 7:
                                prefix = "js://localWebPay";
                                break;
                            default:
                                throw null;
                        }
                        // Only the start is compared, so the argument list after the prefix never
                        // affects which kind is chosen.
                        if (text.startsWith(prefix)) {
                            kind = knownKind;
                            break;
                        } else {
                            j++;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (kind != 1) {
                result.add(parseCommand(parts[i], kind));
            }
        }
        return result;
    }

    /**
     * Takes the text between the first '(' and the last ')' and splits it where a quote, a comma
     * and a quote meet, allowing spaces around the comma. Every single and double quote left over
     * is removed. For "('a', 'b')" the split gives "'a" and "b'", which clean up to a and b. The
     * -1 limit keeps trailing empties, so "('a','')" gives [a, ""] and "()" gives a single empty
     * argument.
     */
    private static ActionCommand parseCommand(String input, int kind) {
        ActionCommand command = new ActionCommand();
        command.kind = kind;
        ArrayList args = new ArrayList();
        int openParen = input.indexOf('(');
        int closeParen = input.lastIndexOf(')');
        String[] finalArgs = null;
        // With no '(' or ')', or with ')' before '(', args stays null rather than becoming an
        // empty array.
        if (openParen != -1 && closeParen != -1 && closeParen > openParen) {
            for (String raw : input.substring(openParen + 1, closeParen).split("' *, *'", -1)) {
                args.add(raw.trim().replaceAll("'", "").replaceAll("\"", ""));
            }
            finalArgs = (String[]) args.toArray(new String[0]);
        }
        command.args = finalArgs;
        return command;
    }

    /**
     * Does not look at command.kind. It needs exactly three args with "tid" first, and it tracks
     * nothing if the key or the value is empty, even though the tracker has already been looked
     * up.
     */
    public static void handleTidAction(ActionCommand command) {
        String[] args = command.args;
        if (args == null || args.length != 3 || !TextUtils.equals("tid", args[0])) {
            return;
        }
        AnalyticsTracker tracker = AnalyticsTracker.of(AppContainer.getInstance().context);
        if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
            return;
        }
        tracker.track(args[1], args[2]);
    }
}
