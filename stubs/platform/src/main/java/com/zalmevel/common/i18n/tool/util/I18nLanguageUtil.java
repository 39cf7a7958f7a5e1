package com.zalmevel.common.i18n.tool.util;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.security.context.UserContext;
import java.util.Locale;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Stand-in for the platform's I18nLanguageUtil: only the members that the print module calls.
 * <p>
 * Language ids of the stand-in: 1 simplified Chinese (the default), 2 English, 3 traditional
 * Chinese.
 */
public class I18nLanguageUtil {

    private static final int SIMPLIFIED_CHINESE = 1;
    private static final int ENGLISH = 2;
    private static final int TRADITIONAL_CHINESE = 3;

    /**
     * The language of the employee. Only the current user's language is known, from the locale
     * of the request being served; any other employee gets the default language.
     */
    public static int getLangId(Long id) {
        Object current = UserContext.getCurrentUser();
        if (id == null || !(current instanceof SimpleEmployee) || !id.equals(((SimpleEmployee) current).getId())) {
            return SIMPLIFIED_CHINESE;
        }
        return langIdOf(LocaleContextHolder.getLocale());
    }

    private static int langIdOf(Locale locale) {
        if (locale == null) {
            return SIMPLIFIED_CHINESE;
        }
        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            return ENGLISH;
        }
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            String country = locale.getCountry();
            boolean traditional = "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                    || "Hant".equals(locale.getScript());
            return traditional ? TRADITIONAL_CHINESE : SIMPLIFIED_CHINESE;
        }
        return SIMPLIFIED_CHINESE;
    }
}
