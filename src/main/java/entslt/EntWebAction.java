package entslt;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 由EntWebControl分发请求的Action基类
 */
public abstract class EntWebAction {
    public abstract void execute(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response)
            throws ServletException;
}
