package entslt;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 前端控制Servlet：创建初始参数action所指的Action，把每个GET和POST请求交给它的execute
 */
public class EntWebControl extends HttpServlet {
    private EntWebAction action;

    @Override
    public void init() throws ServletException {
        try {
            action = (EntWebAction) Class.forName(getInitParameter("action")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServletException(e);
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        action.execute(this, request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        action.execute(this, request, response);
    }
}
