/*
 * Plain stand-in for the ERP's sign-in module, which is not rebuilt: it stores the request's
 * CST_ID, usr_id, usrnam, stfnam, stfcod, usrtyp and asp_cod parameters in the session, where the
 * print branches read the signed-in user.
 */
package login;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginStandIn extends HttpServlet {
    private static final String[] NAMES = { "CST_ID", "usr_id", "usrnam", "stfnam", "stfcod", "usrtyp", "asp_cod" };

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session = request.getSession(true);
        for (String name : NAMES) {
            if (request.getParameter(name) != null) {
                session.setAttribute(name, request.getParameter(name));
            }
        }
    }
}
